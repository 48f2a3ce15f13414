/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package com.lannevel.porostwo.business.quickmatch.dialog;

public final class QuickMatchDialogHolder {
}
