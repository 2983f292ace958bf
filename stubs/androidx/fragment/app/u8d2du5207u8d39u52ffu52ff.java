// Stands in for a class of the androidx fragment library under the obfuscated name the app's code
// uses (ActionBridge.onSettle); the served fragment library has no class of this name.
package androidx.fragment.app;

public interface u8d2du5207u8d39u52ffu52ff {
    void 宝盒完全免费();
}
