/*
 * Declares an empty Activity subclass with no behaviour of its own.
 */
package activity.authentication.activity;

import android.app.Activity;

public class AddressAMapActivity extends Activity
{
}
