package unnamed;

/**
 * The state of the app's session, created by the application once its start-up is done
 * (TcpAppsApplication.sessionState). No part of the app reads from it yet.
 */
public final class AppSessionState {
}
