package unnamed;

import java.io.File;

/**
 * Links a FileSource to a traverser and maps it to a File.
 */
public interface FileResolver {
    void submit(FileSource source, NodeTraverser traverser);

    File resolveFile(FileSource lifecycle);
}
