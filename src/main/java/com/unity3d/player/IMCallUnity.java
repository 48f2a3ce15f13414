/*
 * Callbacks for messaging results: blacklist, send, history, revoke, session list and user-info
 * updates. Most carry an error code and message, and the payloads are loosely typed Objects.
 */
package com.unity3d.player;

public interface IMCallUnity {

   void  OnBlackResult(int errorCode, String eMessage, String userId);
   void  OnMessageBusinessFailed(int errorCode, String eMessage, String sessionId, int type);
   void  OnMessageComing(Object message);
   void  OnMessageHistory(int errorCode, String eMessage, Object result, String userId, String appUserId , int type );
   void  OnMessageRevoke(Object message);
   void  OnSendMessageResult(int errorCode, String eMessage, Object message, String userId, String appUserId, int type);
   void  OnSessionList(int errorCode, String eMessage, Object sessionList);
   void  OnUpdateUserInfo(Object userInfo);

}
