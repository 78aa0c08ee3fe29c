/*
 * Static setters that each assign one dependency to a field of BaseFragment. The dependencies are
 * a SessionStore, a SettingsStore, a CacheStore, a GlideImageLoader, a FragmentTracker, and Lazy
 * wrappers for KeyboardController and CommandSender. None checks for null or returns a value. Each
 * writes a different field, so the order of calls does not matter.
 */
package app.injection3;

import image.GlideImageLoader;
import app.device.KeyboardController;
import app.command.CommandSender;
import store.CacheStore;
import store.SessionStore;
import store.SettingsStore;
import presentation.fragment.FragmentTracker;
import dagger.Lazy;

@SuppressWarnings("all")
public final class PresenterFieldInjector {

    /**
     * The SessionStore goes into the field named delegateBottomBar.
     */
    public static void setFirstHolder(final BaseFragment target, final SessionStore chatSession) {
        target.delegateBottomBar = chatSession;
    }

    public static void setSecondHolder(final BaseFragment target, final SettingsStore settingsStore) {
        target.delegateFilterFragment = settingsStore;
    }

    public static void setThirdHolder(final BaseFragment target, final CacheStore cacheStore) {
        target.delegateParentCurrentTaskToolbar = cacheStore;
    }

    public static void setFourthHolder(final BaseFragment target, final GlideImageLoader imageManager) {
        target.glideManager = imageManager;
    }

    /**
     * Stores the Lazy itself, so no KeyboardController is created here.
     */
    public static void setFifthHolder(final BaseFragment target, final Lazy<KeyboardController> keyboardFactory) {
        target.keyboardHelper = keyboardFactory;
    }

    public static void setSixthHolder(final BaseFragment target, final FragmentTracker fragmentTracker) {
        target.navigationDelegate = fragmentTracker;
    }

    public static void setSeventhHolder(final BaseFragment target, final Lazy<CommandSender> sender) {
        target.routerHolder = sender;
    }
}
