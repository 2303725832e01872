/*
 * Stand-in for android.support.v7.app.AppCompatActivity (support library appcompat-v7, which this
 * androidx build leaves out). uCrop 2.2.0's UCropActivity extends it: with this class the
 * UCropActivity class loads, so UCrop builds its Intent. The crop screen itself needs the rest of
 * appcompat-v7 (Toolbar, ActionBar, its themes) and does not run here.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
