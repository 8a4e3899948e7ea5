/*
 * Static helpers that each pass their arguments unchanged to one Android platform constructor and
 * return the new object; every overload is named m, so the argument types alone decide which class
 * gets built.
 */
package androidx.core.graphics;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.database.CursorWindow;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.hardware.fingerprint.FingerprintManager;

import javax.crypto.Cipher;

public final /* synthetic */ class PathUtils$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ ShortcutInfo.Builder m(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }

    /**
     * The name and size go straight to CursorWindow with no checks here.
     */
    public static /* synthetic */ CursorWindow m(String str, long j) {
        return new CursorWindow(str, j);
    }

    public static /* synthetic */ BlendModeColorFilter m(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static /* synthetic */ FingerprintManager.CryptoObject m(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static /* synthetic */ void m() {
    }
}
