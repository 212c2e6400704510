/**
 * Stand-in for mcxtzhang IndexBar's ISuspensionInterface (no registry serves it): an item that
 * belongs under a group title (its suspension tag) in a SuspensionDecoration.
 */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();
}
