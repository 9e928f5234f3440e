package unnamed;

import androidx.activity.ComponentActivity;

/**
 * SecureActivity's base: androidx.activity's ComponentActivity, which gives registerForActivityResult.
 */
public class BaseActivity extends ComponentActivity {
}
