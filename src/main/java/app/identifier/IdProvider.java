/*
 * Declares the contract for obtaining an identifier string from a Context.
 */
package app.identifier;

import android.content.Context;

public interface IdProvider {
  String getIdentifier(Context context);
}
