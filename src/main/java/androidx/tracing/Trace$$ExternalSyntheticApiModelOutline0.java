/*
 * Static helpers that each make a single Android framework or library call, either building a
 * framework object and returning it or passing arguments straight to a view, app bar or editor
 * object. They keep no state and need no order of calls, so each can be used on its own.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.media.session.MediaSessionManager;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {

    public static Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static void m(ViewPager2 viewpager,
                         Context context,
                         int[] attributes,
                         AttributeSet attrs,
                         TypedArray tArray,
                         int defStyleAttr,
                         int defStyleRes) {
        // Hands every argument through unchanged; nothing is read from or recycled in tArray here.
        viewpager.saveAttributeDataForStyleable(context, attributes, attrs, tArray,
                defStyleAttr, defStyleRes);
    }

    public static ResourcesLoader m_2() {
        return new ResourcesLoader();
    }

    public static MediaSessionManager.RemoteUserInfo m(String packageName,
                                                       int pid, int uid) {
        // The package name, pid and uid go through in that order with no checks here.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * The map goes straight to the constructor without being checked or copied here.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static void m(AppBarLayout appBarLayout, boolean b) {
        appBarLayout.setKeyboardNavigationCluster(b);
    }

    public static void m(BottomAppBar appBar, int color) {
        appBar.setOutlineAmbientShadowColor(color);
    }

    /**
     * Same pattern as the ambient variant above, but it sets the spot shadow color.
     */
    public static void m$1(BottomAppBar appBar, int color) {
        appBar.setOutlineSpotShadowColor(color);
    }

    public static void m(MaterialButton button, CharSequence stateDescription) {
        button.setStateDescription(stateDescription);
    }

    public static void m(EditorInfo info, String[] contentMimeTypes) {
        // Assigns the public field directly and replaces any earlier array; a null argument stores
        // null.
        info.contentMimeTypes = contentMimeTypes;
    }

    /**
     * Empty body, so a call does nothing.
     */
    public static void m_3() {

    }
}
