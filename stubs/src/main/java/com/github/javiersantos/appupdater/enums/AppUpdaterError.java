// Stands in for AppUpdater's AppUpdaterError (not served): why a check for an update failed.
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE
}
