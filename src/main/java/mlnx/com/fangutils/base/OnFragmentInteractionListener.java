/*
 * Lets a fragment or dialog pass events to its host as a Bundle.
 */
package mlnx.com.fangutils.base;

import android.os.Bundle;

/**
 * Fragment、对话框与其宿主之间传递事件。
 */
public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Bundle bundle);
}
