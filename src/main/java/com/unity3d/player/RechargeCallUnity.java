package com.unity3d.player;

/**
 * What the VWorld scene hears about a recharge it started: the amount, coins, channel and order,
 * whether it succeeded, the code and message, and the id of the request.
 */
public interface RechargeCallUnity {
   void OnResult(int rmb, String coin, String channel, String order, boolean success, int code, String msg, long uuid);
}
