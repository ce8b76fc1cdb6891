/*
 * Single-method callback interface; implementers define onbackForward, which takes no arguments
 * and returns nothing.
 */
package dortanor;

public interface FragmentBackListener {
    public void onbackForward();
}
