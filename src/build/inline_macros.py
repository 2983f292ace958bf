"""Rewrites an AAR's res folder for Debian's aapt1, which predates aapt2's <macro>: every @macro/name
reference is replaced by the macro's value and the <macro> elements are dropped."""
import glob
import re
import sys

files = glob.glob(sys.argv[1] + '/**/*.xml', recursive=True)
macros = {}
for path in files:
    with open(path, encoding='utf-8') as f:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
            macros[m.group(1)] = m.group(2)
if macros:
    for path in files:
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        while True:
            inlined = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], new)
            if inlined == new:
                break
            new = inlined
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
