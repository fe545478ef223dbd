// Stands in for AppUpdater's Display (not served): how an available update would be shown.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    NOTIFICATION
}
