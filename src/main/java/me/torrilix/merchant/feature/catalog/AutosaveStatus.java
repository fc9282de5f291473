/*
 * Autosave states, with ordinals running from 0 for IDLE to 3 for ERROR.
 */
package me.torrilix.merchant.feature.catalog;

public enum AutosaveStatus {
    IDLE,
    SAVING,
    SAVED,
    ERROR
}
