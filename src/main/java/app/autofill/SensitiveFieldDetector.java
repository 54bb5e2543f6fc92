/*
 * Decides whether an on-screen field likely holds personal data by running checks in a fixed order
 * (password, card number, person name, postal address, phone, then email) and stopping at the
 * first that matches. Each check reads the TextView's input type or its current text. Each runs in
 * its own try, so a throw is reported to CrashReporter and counts as no match rather than ending
 * the scan. CrashReporter.isCrashing gates both the whole method and each check; a gated check
 * counts as false. Views that are not TextViews are never sensitive.
 */
package app.autofill;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import app.crash.CrashReporter;

import kotlin.text.Regex;

public final class SensitiveFieldDetector {
    /**
     * Shared instance that the static check and isValidCardNumber report failures against.
     */
    public static final SensitiveFieldDetector instance = new SensitiveFieldDetector();

    public static final boolean isSensitiveField(View view) {
        SensitiveFieldDetector sensitiveFieldDetector = instance;
        if (CrashReporter.isCrashing(SensitiveFieldDetector.class) || !(view instanceof TextView)) {
            return false;
        }
        try {
            TextView textView = (TextView) view;
            boolean isPassword;
            if (!CrashReporter.isCrashing(sensitiveFieldDetector)) {
                try {
                    // A password field counts whether its text is masked or shown.
                    isPassword = isTextVariation(textView.getInputType(), InputType.TYPE_TEXT_VARIATION_PASSWORD) || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable th) {
                    CrashReporter.report(sensitiveFieldDetector, th);
                    isPassword = false;
                }
            } else {
                isPassword = false;
            }
            if (isPassword) {
                return true;
            }
            if (sensitiveFieldDetector.isValidCardNumber(textView)) {
                return true;
            }
            boolean isPersonName = false;
            if (!CrashReporter.isCrashing(sensitiveFieldDetector)) {
                try {
                    isPersonName = isTextVariation(textView.getInputType(), InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                } catch (Throwable th) {
                    CrashReporter.report(sensitiveFieldDetector, th);
                    isPersonName = false;
                }
            }
            if (isPersonName) {
                return true;
            }
            boolean isPostalAddress = false;
            if (!CrashReporter.isCrashing(sensitiveFieldDetector)) {
                try {
                    isPostalAddress = isTextVariation(textView.getInputType(), InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                } catch (Throwable th) {
                    CrashReporter.report(sensitiveFieldDetector, th);
                    isPostalAddress = false;
                }
            }
            if (isPostalAddress) {
                return true;
            }
            boolean isPhone = false;
            if (!CrashReporter.isCrashing(sensitiveFieldDetector)) {
                try {
                    // Exact equality with the phone class, so a phone input type carrying any
                    // variation or flag bits does not match here.
                    isPhone = textView.getInputType() == InputType.TYPE_CLASS_PHONE;
                } catch (Throwable th) {
                    CrashReporter.report(sensitiveFieldDetector, th);
                    isPhone = false;
                }
            }
            if (isPhone) {
                return true;
            }
            boolean isEmail = false;
            if (!CrashReporter.isCrashing(sensitiveFieldDetector)) {
                try {
                    if (isTextVariation(textView.getInputType(), InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                        isEmail = true;
                    } else {
                        // Without the email input type, the check falls back to testing the
                        // field's current text against the email pattern; null or empty text
                        // leaves isEmail false.
                        String text = ViewTextUtils.getText(textView);
                        if (text != null && text.length() != 0) {
                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                        }
                    }
                } catch (Throwable th) {
                    CrashReporter.report(sensitiveFieldDetector, th);
                    isEmail = false;
                }
            }
            return isEmail;
        } catch (Throwable th2) {
            // Reaches here only for a throw outside the per-check try blocks; it is reported
            // against the class rather than the instance, and the field counts as not sensitive.
            CrashReporter.report(SensitiveFieldDetector.class, th2);
            return false;
        }
    }

    /**
     * Whether the input type is the given text variation, with or without the text class and
     * whatever its flags.
     */
    private static boolean isTextVariation(int inputType, int variation) {
        // Keeps only the class and variation bits, dropping flags: TYPE_CLASS_TEXT (0x1) |
        // password variation (0x80) | multi-line flag (0x20000) is 0x20081, which masks to 0x81
        // and matches; the bare variation with class 0 matches too.
        int classAndVariation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return classAndVariation == variation || classAndVariation == (InputType.TYPE_CLASS_TEXT | variation);
    }

    /**
     * Runs the Luhn check on the field's text with all whitespace removed, so it needs 12 to 19
     * characters, all digits; a spaced "0000 0000 0018" passes, while 11 or 20 digits, or any dash
     * or letter, give false.
     */
    public final boolean isValidCardNumber(TextView view) {
        if (CrashReporter.isCrashing(this)) {
            return false;
        }
        try {
            String text = ViewTextUtils.getText(view);
            String digits = new Regex("\\s").replace(text, "");
            int length = digits.length();
            if (12 <= length && length < 20) {
                // Luhn checksum, from the last digit backwards
                int i = 0;
                boolean z = false;
                // Walks right to left, so the rightmost digit is never doubled and every second
                // one is; for 000000000018 that adds 8, then 1 doubled to 2, for a sum of 10,
                // which is a multiple of 10 and passes.
                for (int i2 = length - 1; -1 < i2; i2--) {
                    char ch = digits.charAt(i2);
                    if (!Character.isDigit(ch)) {
                        return false;
                    }
                    int digit = Character.digit(ch, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
                    }
                    if (z) {
                        digit *= 2;
                        if (digit > 9) {
                            // Same as adding the two digits of the product: 7 doubled is 14, and
                            // 14 % 10 + 1 gives 5, which equals 1 + 4.
                            digit = (digit % 10) + 1;
                        }
                    }
                    i += digit;
                    z = !z;
                }
                if (i % 10 == 0) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            CrashReporter.report(this, th);
            return false;
        }
    }
}
