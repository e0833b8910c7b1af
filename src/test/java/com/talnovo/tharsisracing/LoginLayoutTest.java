/*
 * Inflates the login layout under Robolectric and checks its fields: hints and button label come
 * from string resources, the email field uses the email-address variation, the password is masked,
 * and both fields keep typed text.
 */
package com.talnovo.tharsisracing;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginLayoutTest {
    @Test
    public void loginFormTakesEmailAndMaskedPassword() {
        Context context = RuntimeEnvironment.getApplication();
        // A null parent inflates the tree unattached; only the views' own attributes are checked,
        // so no parent layout parameters are needed.
        View root = LayoutInflater.from(context).inflate(R.layout.udp_login_activity, null);
        EditText email = root.findViewById(R.id.emailText);
        EditText password = root.findViewById(R.id.passwordText);
        Button login = root.findViewById(R.id.loginButton);

        assertEquals(context.getString(R.string.email), email.getHint().toString());
        assertEquals(context.getString(R.string.password), password.getHint().toString());
        assertEquals(context.getString(R.string.login), login.getText().toString());
        // The input type packs a class and a variation into one int, so masking with
        // TYPE_MASK_VARIATION keeps only the variation bits before comparing.
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                email.getInputType() & InputType.TYPE_MASK_VARIATION);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        email.setText("rider@example.com");
        password.setText("secret");
        assertEquals("rider@example.com", email.getText().toString());
        assertEquals("secret", password.getText().toString());
    }
}
