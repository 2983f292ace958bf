// Stands in for a class of the androidx activity library under the obfuscated name the app's code
// uses (TaskRunnable 9: runs its pending runnable once); the served activity library has none.
package androidx.activity;

public class u5b9du76d2u5b8cu5168u514du8d39 {
    public Runnable 免全;
}
