package androidx.fragment.app;

/**
 * Kept in the fragment package so it may reach the manager's package-private state.
 * Older fragment managers kept a list of freed back stack indices that had to be put back in
 * order after a pop; the fragment manager of this fragment version hands out indices from a
 * counter and keeps no such list, so after a pop there is nothing left to reorder.
 */
public class FragmentTransactionBugFixHack {

    public static void reorderIndices(FragmentManager fragmentManager) {
    }
}
