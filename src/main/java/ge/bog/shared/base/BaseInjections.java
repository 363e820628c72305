/*
 * Static setters that each store one injected dependency into a BaseActivity field: the auth
 * navigator, fragment attach listener, activity host and session manager. Each is a single
 * unchecked assignment, so a repeated call overwrites the value and a null leaves the field null.
 */
package ge.bog.shared.base;

import auth.flow.AuthNavigator;

import app.auth.session.SessionManager;

import ui.navigation.ActivityHost;

import jx.FragmentAttachListener;

public final class BaseInjections {
    public static void setBaseActivityCallback(BaseActivity receiver, AuthNavigator authNavigator) {
        receiver.authNavigator = authNavigator;
    }

    public static void setBaseActivityNavigator(BaseActivity receiver, FragmentAttachListener fragmentAttachListener) {
        receiver.fragmentAttachListener = fragmentAttachListener;
    }

    public static void setBaseActivityTracker(BaseActivity receiver, ActivityHost activityHost) {
        receiver.activityHost = activityHost;
    }

    public static void setBaseActivityRepository(BaseActivity receiver, SessionManager sessionManager) {
        receiver.sessionManager = sessionManager;
    }
}
