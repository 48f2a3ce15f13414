/*
 * Hosts a Unity player inside an Android activity in one of two modes, chosen by the "startupType"
 * intent extra. In normal mode the activity shows the player and passes lifecycle and input events
 * to it. In game-room mode the activity moves itself to the back, and a host class loaded by
 * reflection drives it through the JU* methods, which run player work on a dedicated receive
 * thread. onCreate must run first: it reads the intent extras, creates the handler threads and
 * builds the player. Teardown goes through Quit, which finishes the activity, and then onDestroy,
 * which stops the threads, releases destroyLock and, while destroyKill is set, exits the process.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.unity3d.player.asr.tencent.RealtimeAsrTen;
import com.unity3d.player.reflect.MethodUtils;
import com.unity3d.player.reflect.Reflect;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VWorldActivity extends Activity
  implements IUnityPlayerLifecycleEvents
{
  /**
   * Values for two different extras: Normal and GameRoom are "startupType" values, while JQ_C,
   * JQ_B and DEMO are "APP" client types, so GameRoom and JQ_C sharing 1 do not clash.
   */
  public static final int DEMO = 3;
  public static final int GameRoom = 1;
  public static final int JQ_B = 2;
  public static final int JQ_C = 1;
  public static final int Normal = 0;
  /**
   * Request code that onRequestPermissionsResult matches to run the pending SavePicturesRunnable.
   */
  private static final int REQUEST_CODE_SAVE_IMG = 103;
  private static final String TAG = "VWorldActivity";
  /**
   * Game-room mode asks for storage only; the normal-mode set below also adds RECORD_AUDIO.
   */
  public static final String[] GameRoomPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
          "android.permission.WRITE_EXTERNAL_STORAGE"};
  public static final String[] VWorldPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
          "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
  /**
   * Analytics sink; while it is null, TrackPoint writes events to the log instead.
   */
  private static ITrackPoint trackPoint = null;
  /**
   * Set at the start of onCreate and cleared in onDestroy, so it is null before creation and after
   * teardown.
   */
  public static VWorldActivity Instance = null;
  /**
   * Static, so it is shared by every instance; it starts at 3 (DEMO) until onCreate reads "APP"
   * with JQ_C as the default.
   */
  private static int clientTpye;
  /**
   * Resolved by reflection in onCreate into gameRoomHostClz, which receives every UJ* call.
   */
  public static String gameRoomHostClzName;
  private int TRTC_APPID;
  private String comParam;
  private String communityId;
  private boolean debugServices;
  private String familyId;
  private String familyTeamId;
  public SelfUnityPlayer mUnityPlayer;
  private VWInputImpl vwInput;
  private String unionId;
  private long initGameId;
  private String serverId;
  private String imRoomId;
  private String pubRoomId;
  private String sourceType;
  private String sourceID;
  private String biz;
  private String hostBaseUrl_C;
  private String hostBaseUrl_B;
  private String hostUrl;
  private String hostPort;
  private String http_port;
  private String gmPort;
  private int sourceScene;
  private int startupType;
  private int sceneType;
  private String jq_sceneType;
  private boolean hasVibrator;
  private Vibrator myVibrator;
  public boolean isGameRoom ;

  public String account;
  private String token;
  public String nick_name;
  public Class gameRoomHostClz;
  private AudioManager audioManager;
  private WindowManager mWindowManager;
  private ActivityManager activityManager;
  private Intent back_activity;

  private Intent startIntent;
  /**
   * Set once game-room initUnity has sent the task to the back; from then on each onResume asks
   * the host class to bring the player to the front.
   */
  private boolean moveBack;

  /**
   * Ensures UJActivityDestroy reaches the host class at most once; the quick-exit and
   * service-disconnect paths set it in advance so the call is skipped.
   */
  private boolean callUJDestroy;

  /**
   * Opened only in onDestroy; JUExitQuick blocks the mHandler thread on it until destruction has
   * happened.
   */
  private ConditionVariable destroyLock;
  private HandlerThread handlerThread;
  private Handler mHandler;
  /**
   * Created only in game-room mode, so the JU* pause, resume and surface methods that post to
   * mHandlerRecv need that mode.
   */
  private HandlerThread handlerRecvThread;
  private Handler mHandlerRecv;

  /**
   * Starts true because the player is paused until initUnity or a resume path clears it.
   */
  public boolean unityPause;
  /**
   * While true, onDestroy ends the whole process with System.exit(0); the quick-exit and
   * service-disconnect paths clear it.
   */
  private boolean destroyKill;
  /**
   * Once true, the JU* pause, resume and surface methods return at once, so no work reaches a
   * player being torn down.
   */
  private boolean hasDestroy;

  public IGameRoomCallUnity gameRoomCallUnity;
  public IMCallUnity iMCallUnity;
  public RechargeCallUnity rechargeCallUnity;
  private Surface mSurface;

  public RealtimeAsrTen realtimeAsrTen;

  /**
   * Filled at the end of onCreate and sent with every lifecycle TrackPoint; TrackPoint also adds
   * "client_type" to this same map.
   */
  private Map<String,String> trackInfo;

  /**
   * Holds the pending album save so that onRequestPermissionsResult can run it after the user
   * grants permission.
   */
  private Runnable SavePicturesRunnable;

  public ServiceConnection connection;

  public VWorldActivity() {
	this.destroyLock = new ConditionVariable();
	this.handlerThread = null;
	this.mHandler = null;
	this.handlerRecvThread = null;
	this.mHandlerRecv = null;

	this.unityPause = true;
	this.destroyKill = true;
	this.hasDestroy = false;
	
	this.isGameRoom = false;
    this.moveBack = false;
	this.callUJDestroy = false;
    this.trackInfo = new ArrayMap<>();
    this.SavePicturesRunnable = null;

    this.account = null;
    this.token = null;
    this.nick_name = null;
    this.gameRoomHostClz = null;
    this.gameRoomCallUnity=null;

    this.audioManager = null;
    this.mWindowManager = null;
    this.activityManager = null;

    this.back_activity = null;

    // These defaults are replaced in onCreate by getStringExtra results, which may be null;
    // getStartParams maps null back to "".
    this.hostBaseUrl_C = "";
    this.hostBaseUrl_B = "";
    this.hostUrl = null;
    this.hostPort = null;
    this.http_port = null;
    this.gmPort = null;
    this.comParam = "";
    this.sourceType = "";
    this.sourceID = "";
    this.sourceScene = 0;
    this.imRoomId="";
    this.pubRoomId="";
    this.biz = "";
    this.sceneType = -1;
    this.jq_sceneType = "";

    this.connection = null;
  }

  static {
    // clientTpye starts as 3 (DEMO), which getClientTypeName reports as "UNKNOWN" until onCreate
    // sets it.
    Instance = null;
    VWorldActivity.clientTpye = 3;
    VWorldActivity.trackPoint = null;
    VWorldActivity.gameRoomHostClzName = "com.lannevel.poros.vworld.channel.VWorldVoiceChannel";
  }

  /**
   * Game-room only: tells the host class through reflection that the activity is being destroyed.
   * If the call throws, callUJDestroy stays false, so a later call tries again. vwInput is dropped
   * in either case.
   */
  private void OnUJDestroy() {
	   if(isGameRoom){
		   if(!callUJDestroy){
			   try {
		            LogUtil.i(TAG, "call UJActivityDestroy");
		            MethodUtils.invokeStaticMethod(
		                    gameRoomHostClz,
		                    "UJActivityDestroy");
		            LogUtil.i(TAG, "call UJActivityDestroy ok");
		            callUJDestroy = true;
		        } catch (Throwable e) {
		            e.printStackTrace();
		        }
		   }
		   vwInput = null;
	   }

	}

  /**
   * Sends payment details as an explicit broadcast to the receiver class in this package. Only
   * receivers that hold the "<package>.permissions.VW_RECEIVER" permission can get it.
   */
  private void Recharge(int payMoney,int orderType,String channel,long uuid){
	  Intent intent=new Intent();
	  intent.putExtra("payMoney",payMoney);
	  intent.putExtra("channel",channel);
	  intent.putExtra("uuid",uuid);
      intent.putExtra("orderType",orderType);
	  intent.setAction("com.lannevel.poros.ipc.VWRechargeReceiver");
      intent.setClassName(this, "com.lannevel.poros.ipc.VWRechargeReceiver");
      sendBroadcast(intent, getPackageName()+".permissions.VW_RECEIVER");
  }
  
  /**
   * Returns the outcome by calling the provider method "RechargeResult" on the
   * "<package>.unityCB1.author" authority. Because it is static, any Context of this package can
   * report a result.
   */
  public static void RechargeResult(Context ct,int reqrmb,String coin,String chargeName,String code,boolean result,int errorCode,String errmsg,long uuid){
	  Bundle extras = new Bundle();
      extras.putInt("rmb", reqrmb);
      extras.putString("coin", coin);
      extras.putString("channel", chargeName);
      extras.putString("order", code);
      extras.putBoolean("success", result);
      extras.putString("msg", errmsg);
      extras.putLong("uuid", uuid);
      extras.putInt("code", errorCode);
      ct.getContentResolver().call(Uri
              .parse(String.format("content://%s.unityCB1.author", ct.getPackageName())), "RechargeResult",
              null, extras);
  }

  private void SetIGameRoomCallUnity(IGameRoomCallUnity cb)
  {
    this.gameRoomCallUnity=cb;
  }

  private void SetIMCallUnity(IMCallUnity cb)
  {
    this.iMCallUnity=cb;
  }

  private void SetRechargeCallUnity(RechargeCallUnity cb){
    this.rechargeCallUnity=cb;
  }
  
  /**
   * Setting connection to null after unbinding turns the second call (Quit, then onDestroy) into a
   * no-op.
   */
  private void StopWatchMainProcess(){
	  try {
		  if(connection!=null){
			  unbindService(connection);
			  connection=null;
		  }
	  } catch (Throwable e) {
	        e.printStackTrace();
	  }
  }
  
  /**
   * Adds "client_type" to the caller's own map, and uses a new HashMap when params is null. With
   * no tracker, event "e" and {biz:x} on client type 1, the log line reads "e, biz:x,
   * client_type:C, " in the map's own order.
   */
  public static void TrackPoint(String eventName,Map<String,String> params){
      if(params == null){
          params = new HashMap<>();
      }
      params.put("client_type", getClientTypeName(VWorldActivity.clientTpye));
      if(trackPoint != null){
          trackPoint.onEvent(eventName,params);
      } else{
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append(eventName).append(", ");
          for (Map.Entry<String, String> next : params.entrySet()) {
              stringBuilder.append(String.format("%s:%s, ", next.getKey(), next.getValue()));
          }
          Log.i("VWorld_TrackPoint", stringBuilder.toString());
      }
  }
  
  /**
   * Binds to UnityMainService and watches it. A disconnect that comes after a connection, while
   * the activity is not yet destroying, shuts the activity down. That path skips UJActivityDestroy
   * and sets destroyKill to false, so onDestroy does not call System.exit.
   */
  private void WatchMainProcess() {
	  try {
		  	Intent intent = new Intent(this,UnityMainService.class);
	        connection = new ServiceConnection() {
	    		// Ensures a disconnect only counts after a successful connection.
	    		private boolean hasBind=false;
	            @Override
	            public void onServiceConnected(ComponentName name, IBinder service) {
	            	hasBind=true;
	            	LogUtil.i(TAG, "WatchMainProcess onServiceConnected");
	            }

	            @Override
	            public void onServiceDisconnected(ComponentName name) {
                    if(hasBind && !hasDestroy){
    	            	LogUtil.i(TAG, "WatchMainProcess onServiceDisconnected need killself");
                        hasDestroy = true;
                        callUJDestroy = true;
                        destroyKill=false;
                        Quit();
                    }
	            }
	        };
	        bindService(intent,connection,Context.BIND_AUTO_CREATE);
	    } catch (Throwable e) {
	        e.printStackTrace();
	    }
  }
  
  private static List<String> executeCmls(String cmdlines){
		StringBuilder outSb=new StringBuilder();
		StringBuilder errorSb=new StringBuilder();
		Process process= null;
		OutputStream os=null;
		BufferedReader input=null;
		BufferedReader error_input=null;
		try {
			process= Runtime.getRuntime().exec("sh");
			DataOutputStream dos=new DataOutputStream(process.getOutputStream());
			os=dos;
		    dos.writeBytes(cmdlines+"\n");
		    dos.flush();
		    dos.writeBytes("exit\n");
		    dos.flush();
		    input =new BufferedReader(new InputStreamReader(process.getInputStream()));
		    String out = null;
		    while((out=input.readLine())!=null) {
		    	outSb.append(out+"\n");
		    }
		    error_input =new BufferedReader(new InputStreamReader(process.getErrorStream()));
		    String error = null;
		    while((error=error_input.readLine())!=null) {
		    	errorSb.append(error+"\n");
		    }
		    process.waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}finally{
			try {
				if (os != null) {
	                os.close();
	            }
	            if (input != null) {
	            	input.close();
	            }
	            if (error_input != null) {
	            	error_input.close();
	            }
	            if (process != null) {
	            	process.destroy();
	            }
			} catch (Exception e) {}
		}
		List<String> results=new ArrayList<String>();
		results.add(outSb.toString());
		results.add(errorSb.toString());
		return results;
	}
  
  // audio sources of the currently active recordings
  private int[] getAudioSource(){
    if(audioManager != null && Build.VERSION.SDK_INT >= 24){
	    try {
	        List<AudioRecordingConfiguration> audioRecordingConfigurations = audioManager.getActiveRecordingConfigurations();
	        if(audioRecordingConfigurations != null && audioRecordingConfigurations.size() > 0) {
	            int[] audioSources=new int[audioRecordingConfigurations.size()];
	            for(int i=0; i < audioRecordingConfigurations.size(); ++i) {
	            	AudioRecordingConfiguration audioRecordingConfiguration=audioRecordingConfigurations.get(i);
	                if(Build.VERSION.SDK_INT >= 29){
	                	audioSources[i]=audioRecordingConfiguration.getAudioSource();
	                }else {
	                	audioSources[i]=audioRecordingConfiguration.getClientAudioSource();
	                }
	            }
	            return audioSources;
	        }
	    }catch (Throwable e) {
	    }
    }
    return null;
  }
  
  /**
   * Maps 2 to "B" and 1 to "C"; any other value, including the default 3, gives "UNKNOWN".
   */
  private static String getClientTypeName(int center_game_type) {
    switch(center_game_type) {
      case 2:
        return "B";
      case 1:
        return "C";
    }
    return "UNKNOWN";
  }

  /**
   * A missing map gives "" rather than "{}", so getStartParams reports an empty ComParam string
   * when the extra is absent.
   */
  private static String paramToJson(Map map) {
    if (map != null) {
      return new JSONObject(map).toString();
    }
    return "";
  }

  public static void setTrackPoint(ITrackPoint trackPoint) {
    VWorldActivity.trackPoint = trackPoint;
  }
  
  /**
   * Runs on mHandler. The flags tell onDestroy neither to call the host class nor to exit the
   * process. The thread then waits on destroyLock, so later mHandler tasks cannot run until
   * onDestroy opens it.
   */
  public void JUExitQuick()
  {
	mHandler.post(()->{
        LogUtil.i(TAG, "JUExitQuick");
		hasDestroy=true;
		callUJDestroy = true;
		destroyKill=false;
		Quit();
		destroyLock.block();
    });
  }
  
  /**
   * Notifies the host class before quitting, and leaves destroyKill true so onDestroy ends the
   * process.
   */
  public void JUExitVW()
  {
	mHandler.post(()->{
        LogUtil.i(TAG, "JUExitVW");
		hasDestroy=true;
		OnUJDestroy();
		destroyKill=true;
		Quit();
    });
  }
  
  /**
   * Returns without waiting for the player, unlike the surface methods; focus is removed before
   * the pause.
   */
  public void JUPauseGame()
  {
	  if(hasDestroy){
		  return;
	  }
	  LogUtil.i(TAG, "JUPauseGame");
	  mHandlerRecv.post(()->{
        	if (this.mUnityPlayer != null) {
                this.mUnityPlayer.windowFocusChanged(false);
				this.mUnityPlayer.pause();
                unityPause=true;
	        }
        });
  }

  public void JUResumeGame()
  {
	  if(hasDestroy){
		  return;
	  }
	  LogUtil.i(TAG, "JUResumeGame");
	  mHandlerRecv.post(()->{
      	if (this.mUnityPlayer != null) {
              this.mUnityPlayer.resume();
              this.mUnityPlayer.windowFocusChanged(true);
              unityPause=false;
	    }
      });
  }

  /**
   * Blocks the caller until the receive thread has applied the change, so it must not be called on
   * that thread. The lock opens even when there is no player, so the caller never waits on an
   * absent player.
   */
  public void JUSurfaceChanged(final Surface surface)
  {
	  if(hasDestroy){
		  return;
	  }
	  LogUtil.i(TAG, "JUSurfaceChanged");
      final ConditionVariable sureFinishLook = new ConditionVariable();
      mHandlerRecv.post(()->{
      	if (this.mUnityPlayer != null) {
              this.mUnityPlayer.surfaceChanged(surface);
          }
          sureFinishLook.open();
      });
      sureFinishLook.block();

  }
  
  /**
   * Attaches the surface, then resumes the player and gives it focus, so rendering starts as soon
   * as the surface exists.
   */
  public void JUSurfaceCreated(final Surface surface)
  {
	  if(hasDestroy){
		  return;
	  }
	  LogUtil.i(TAG, "JUSurfaceCreated");
	  TrackPoint("vw_android_surface_create",trackInfo);
      final ConditionVariable sureFinishLook = new ConditionVariable();
      mHandlerRecv.post(()->{
      	if (this.mUnityPlayer != null) {
              this.mUnityPlayer.surfaceCreated(surface);
              this.mUnityPlayer.resume();
              this.mUnityPlayer.windowFocusChanged(true);
              unityPause=false;
          }
          sureFinishLook.open();
      });
      sureFinishLook.block();

  }

  /**
   * Pauses the player before detaching the surface, and waits, so the caller releases the surface
   * only after the player has let go of it.
   */
  public void JUSurfaceDestroyed(final Surface surface)
  {
	  if(hasDestroy){
		  return;
	  }
	  LogUtil.i(TAG, "JUSurfaceDestroyed");
	  TrackPoint("vw_android_surface_destroy",trackInfo);
      final ConditionVariable sureFinishLook = new ConditionVariable();
      mHandlerRecv.post(()->{
      	if (this.mUnityPlayer != null) {
              this.mUnityPlayer.windowFocusChanged(false);
              this.mUnityPlayer.pause();
              this.mUnityPlayer.surfaceDestroyed(surface);
              unityPause=true;
          }
          sureFinishLook.open();
      });
      sureFinishLook.block();

  }

  /**
   * Stops UnityService if it is running, unbinds the watcher in game-room mode, then calls
   * finish(), which leads to onDestroy later.
   */
  public void Quit() {
    hasDestroy=true;
    Service service = UnityService.Instance;
    if(service!=null){
	    service.stopSelf();
    }
    if(isGameRoom){
    	StopWatchMainProcess();
    }
    finish();
  }

  /**
   * A missing file is reported at once as false with "src nofound". Otherwise the copy to the
   * album is wrapped in a runnable that posts to mHandler and is passed on with request code 103.
   * The runnable is also kept for onRequestPermissionsResult, which runs it only if permission is
   * granted, so on denial the callback is not called from there.
   */
  public void SavePictures(String filepath,GenCallback cb) throws IOException {
    File file=new File(filepath);
    if(!file.exists()){
      if(cb!=null){
        cb.SavePicturesResult(false,"src nofound");
      }
      return;
    }
    final String filePath=filepath;
    final GenCallback callback = cb;
    final Activity activity = this;
    SavePicturesRunnable = new Runnable() {
      @Override
      public void run() {
        mHandler.post(()->{
          boolean result = SaveMediaUtils.saveImgFileToAlbum(activity,filePath);
          if(callback != null){
            callback.SavePicturesResult(result,"");
          }
        });
      }
    };
    SaveMediaUtils.requestPermission(this, REQUEST_CODE_SAVE_IMG, SavePicturesRunnable);
  }

  /**
   * Acts only in game-room mode. On every API level except 26 it applies the orientation on the UI
   * thread. In all cases it then forwards the value to the host class.
   */
  public void UJSetOrientation(final int req)
  {
	  if(isGameRoom){
		  if(26!=Build.VERSION.SDK_INT){
			  runOnUiThread(()->{
		            setRequestedOrientation(req);
		        });		  
		  }
	   try {
		   LogUtil.i(TAG, "call UJSetOrientation");
	        MethodUtils.invokeStaticMethod(
	                gameRoomHostClz,
	                "UJSetOrientation",
	                req);
	    } catch (Throwable e) {
	        e.printStackTrace();
	    }
	  }
  }

  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // Only ACTION_MULTIPLE key events reach the player here, and only in normal mode; onKeyDown
    // and onKeyUp handle the rest.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
      return this.mUnityPlayer != null && !isGameRoom ? this.mUnityPlayer.injectEvent(event) : super.dispatchKeyEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * String fields that are null are written as "". unionId, serverId and the other unguarded
   * fields go through JSONObject.put, which removes the key when the value is null. familyTeamId
   * is published as "gameRoomId". Any exception is ignored, so whatever was added by then is
   * returned.
   */
  public String getStartParams()
  {
	  JSONObject jsonObj = new JSONObject();
	    try
	    {
	      jsonObj.put("account", this.account == null ? "" : this.account);
	      jsonObj.put("token", this.token == null ? "" : this.token);
	      jsonObj.put("nick_name", this.nick_name == null ? "" : this.nick_name);
	      jsonObj.put("sourceType", this.sourceType == null ? "" : this.sourceType);
	      jsonObj.put("sourceID", this.sourceID == null ? "" : this.sourceID);
	      jsonObj.put("biz", this.biz == null ? "" : this.biz);
	      jsonObj.put("familyId", this.familyId == null ? "" : this.familyId);
	      jsonObj.put("hostUrl", this.hostUrl == null ? "" : this.hostUrl);
	      jsonObj.put("hostPort", this.hostPort == null ? "" : this.hostPort);
	      jsonObj.put("gmPort", this.gmPort == null ? "" : this.gmPort);
		  jsonObj.put("http_port", this.http_port == null ? "" : this.http_port);
	      jsonObj.put("hostBaseUrl_B", this.hostBaseUrl_B == null ? "" : this.hostBaseUrl_B);
	      jsonObj.put("hostBaseUrl_C", this.hostBaseUrl_C == null ? "" : this.hostBaseUrl_C);
	      jsonObj.put("ComParam",comParam == null ? "" : comParam);
	      jsonObj.put("TRTC_APPID", this.TRTC_APPID);
	      jsonObj.put("sceneType", this.sceneType);
	      jsonObj.put("debugServices", this.debugServices);
	      jsonObj.put("clientTpye", clientTpye);
	      jsonObj.put("unionId", unionId);
	      jsonObj.put("initGameId", initGameId);
	      jsonObj.put("gameRoomId", this.familyTeamId);
	      jsonObj.put("serverId", serverId);
	      jsonObj.put("communityId", communityId);
	      jsonObj.put("imRoomId", imRoomId);
	      jsonObj.put("pubRoomId", pubRoomId);
	      jsonObj.put("sourceScene", sourceScene);
	      jsonObj.put("startupType", startupType);
	      jsonObj.put("jq_sceneType", jq_sceneType);
	    }
	    catch (Throwable e) {}
	    return jsonObj.toString();
  }

  /**
   * Game-room mode builds the player in its embedded form, without focus and paused, and sends the
   * task to the back. It then calls UJActivityCreate on mHandler with the current orientation and
   * the input binder. Normal mode shows the player and resumes it at once.
   */
  public void initUnity()
  {
    if (this.isGameRoom) {
        LogUtil.i(TAG, "initUnity gameRoom");
    	vwInput = new VWInputImpl(this);
    	mUnityPlayer = new SelfUnityPlayer(this, this,true);
    	setContentView(this.mUnityPlayer);
		this.mUnityPlayer.windowFocusChanged(false);
        unityPause = true;
    	moveTaskToBack(true);
        moveBack = true;
        mHandler.post(()->{
        	try {
        		LogUtil.i(TAG, "initUnity call UJActivityCreate");
        		MethodUtils.invokeStaticMethod(
        				gameRoomHostClz,
        				"UJActivityCreate",
        				getRequestedOrientation(),
        				vwInput.asBinder());
        	} catch (Throwable e) {
        		e.printStackTrace();
        	}
        });
    } else {
        LogUtil.i(TAG, "initUnity vworld");
    	this.mUnityPlayer = new SelfUnityPlayer(this, this);
        this.setContentView(this.mUnityPlayer);
        this.mUnityPlayer.resume();
        this.mUnityPlayer.windowFocusChanged(true);
        unityPause = false;
    }
  }

  public void moveFront()
  {
  }

  @Override
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    if ((this.mUnityPlayer != null) && !isGameRoom) {
      this.mUnityPlayer.configurationChanged(paramConfiguration);
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    Instance = this;
    // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before the content
    // view is set.
    requestWindowFeature(1);
    super.onCreate(paramBundle);
    this.startIntent = getIntent();

    this.startupType = this.startIntent.getIntExtra("startupType", Normal);
    // This must be decided before the threads are created, because only game-room mode gets the
    // receive thread and the service watcher.
    this.isGameRoom = this.startupType == GameRoom;

	this.handlerThread =new HandlerThread("VWorldActivityHandlerThread");
	this.handlerThread.start();
	this.mHandler = new Handler(this.handlerThread.getLooper()); 
    if(this.isGameRoom){
	    this.handlerRecvThread =new HandlerThread("VWorldActivityHandlerSurfaceThread");
		this.handlerRecvThread.start();
	    this.mHandlerRecv = new Handler(this.handlerRecvThread.getLooper());
	    WatchMainProcess();
    }
    realtimeAsrTen=new RealtimeAsrTen(this);
    this.account = this.startIntent.getStringExtra("account");
    this.token = this.startIntent.getStringExtra("token");
    this.nick_name = this.startIntent.getStringExtra("nick_name");
    VWorldActivity.clientTpye = this.startIntent.getIntExtra("APP", JQ_C);
    this.sourceType = this.startIntent.getStringExtra("sourceType");
    this.sourceID = this.startIntent.getStringExtra("sourceID");
    this.biz = this.startIntent.getStringExtra("biz");
    this.familyId = this.startIntent.getStringExtra("familyId");
    this.TRTC_APPID = this.startIntent.getIntExtra("TRTC_APPID", 0);
    this.back_activity = (Intent)this.startIntent.getParcelableExtra("back_activity");
    this.debugServices = this.startIntent.getBooleanExtra("debugServices", false);
    this.hostUrl = this.startIntent.getStringExtra("DebugHostUrl");
    this.hostPort = this.startIntent.getStringExtra("DebugHostPort");
    this.gmPort = this.startIntent.getStringExtra("DebugGmPort");
	this.sceneType = this.startIntent.getIntExtra("roomType", -1);
	// The integer port, default 80, is kept as text, so a missing extra gives "80".
	this.http_port = this.startIntent.getIntExtra("http_port",80)+"";
	this.hostBaseUrl_C = this.startIntent.getStringExtra("hostBaseUrl_C");
	this.hostBaseUrl_B = this.startIntent.getStringExtra("hostBaseUrl_B");
	this.unionId = this.startIntent.getStringExtra("unionId");
	this.initGameId = this.startIntent.getLongExtra("initGameId",0L);
	this.familyTeamId = this.startIntent.getStringExtra("gameRoomId");
	this.imRoomId = this.startIntent.getStringExtra("imRoomId");
	this.pubRoomId = this.startIntent.getStringExtra("pubRoomId");
	this.sourceScene = this.startIntent.getIntExtra("sourceScene",0);
	this.serverId = this.startIntent.getStringExtra("serverId");
	this.communityId = this.startIntent.getStringExtra("communityId");
	this.jq_sceneType=this.startIntent.getStringExtra("sceneType");
	// The ComParam extra is expected to be a serializable String map; see paramToJson for the null
	// case.
	this.comParam=paramToJson((Map<String, String>)getIntent().getSerializableExtra("ComParam"));

    this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    this.myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    // Cached once, so vibrate does nothing on devices without a vibrator.
    this.hasVibrator = myVibrator.hasVibrator();

    LogUtil.i(TAG, "onCreate isGameRoom:%s, initGameId:%s", this.isGameRoom, this.initGameId);
    // Rewritten before initUnity so the player gets the appended single-process and startup-type
    // flags.
    this.startIntent.putExtra("unity", updateUnityCommandLineArguments(this.startIntent.getStringExtra("unity")));

    try {
        // If the class is not found, the field stays null and each later reflective UJ* call
        // throws, which is caught and printed.
        gameRoomHostClz = Reflect.forName(VWorldActivity.gameRoomHostClzName);
    } catch (ClassNotFoundException e) {
        this.gameRoomHostClz = null;
        e.printStackTrace();
    }
    initUnity();

    // Built after initUnity, so tracking events sent before this point carry an empty map.
    trackInfo.put("sourceType",this.sourceType == null ? "" : this.sourceType);
    trackInfo.put("sourceID", this.sourceID == null ? "" : this.sourceID);
    trackInfo.put("biz", this.biz == null ? "" : this.biz);
    trackInfo.put("familyId", this.familyId == null ? "" : this.familyId);
    trackInfo.put("sceneType", this.sceneType+"");
    trackInfo.put("clientTpye", clientTpye+"");
    trackInfo.put("unionId", unionId);
    trackInfo.put("initGameId", initGameId+"");
    trackInfo.put("familyTeamId", familyTeamId);
    trackInfo.put("serverId", serverId);
    trackInfo.put("communityId", communityId);
    trackInfo.put("imRoomId", imRoomId);
    trackInfo.put("pubRoomId", pubRoomId);
    trackInfo.put("sourceScene", sourceScene+"");
    trackInfo.put("startupType", startupType+"");
    TrackPoint("vw_android_create",trackInfo);
  }

  /**
   * Notifies the host class (skipped if callUJDestroy is already set), releases a thread blocked
   * in JUExitQuick, and stops both handler threads. Because destroyKill defaults to true, an
   * ordinary finish also ends the process.
   */
  protected void onDestroy()
  {
    super.onDestroy();
    LogUtil.i(TAG, "onDestroy");
    TrackPoint("vw_android_destroy",trackInfo);
    hasDestroy=true;
    if(isGameRoom){
    	StopWatchMainProcess();
    }
    OnUJDestroy();
    audioManager = null;
    Instance = null;
    // Must be opened before the threads are stopped, or a mHandler thread waiting in JUExitQuick
    // would never wake up.
    destroyLock.open();
    if(handlerThread != null){
        handlerThread.quitSafely();
    }
    if(handlerRecvThread != null){
        handlerRecvThread.quitSafely();
    }
    if(destroyKill){
        System.exit(0);
    }
  }

  public boolean onGenericMotionEvent(MotionEvent event)
  {
    // In game-room mode, input is left to the default Activity handling rather than passed to the
    // player.
    return this.mUnityPlayer != null && !isGameRoom ? this.mUnityPlayer.injectEvent(event) : super.onGenericMotionEvent(event);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return this.mUnityPlayer != null && !isGameRoom ? this.mUnityPlayer.injectEvent(event) : super.onKeyDown(keyCode, event);
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    return this.mUnityPlayer != null && !isGameRoom ? this.mUnityPlayer.injectEvent(event) : super.onKeyUp(keyCode, event);
  }

  @Override
  public void onLowMemory()
  {
    super.onLowMemory();
    if (this.mUnityPlayer != null) {
        this.mUnityPlayer.lowMemory();
    }
  }

  protected void onNewIntent(Intent paramIntent)
  {
    setIntent(paramIntent);
    if ((this.mUnityPlayer != null) && !isGameRoom) {
        this.mUnityPlayer.newIntent(paramIntent);
    }
  }

  protected void onPause()
  {
    super.onPause();
    LogUtil.i(TAG, "onPause");
    // When resizable windows are allowed, pausing is moved to onStop, so the player keeps running
    // while it is visible in multi-window; onStart and onStop follow the same rule.
    if (MultiWindowSupport.getAllowResizableWindow(this)) {
      return;
    }
    if ((this.mUnityPlayer != null) && !isGameRoom) {
      this.mUnityPlayer.pause();
      this.unityPause=true;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if(requestCode == REQUEST_CODE_SAVE_IMG){
      boolean hasPerm = true;
      // Every result must be granted. An empty result array leaves hasPerm true.
      for(int res:grantResults){
        if(res != PackageManager.PERMISSION_GRANTED){
          hasPerm = false;
          break;
        }
      }
      if(hasPerm){
        SavePicturesRunnable.run();
        // Cleared after running so that a repeated result cannot save twice; on denial the
        // runnable is kept.
        SavePicturesRunnable = null;
      }
      return;
    }
  }

  protected void onResume()
  {
    super.onResume();
    LogUtil.i(TAG, "onResume");
    // Zero animation ids turn off the transition when the activity returns.
    overridePendingTransition( 0, 0 );
    if ((this.mUnityPlayer != null) && !isGameRoom) {
	    	this.mUnityPlayer.resume();
	      this.unityPause=false;
    }
    if(isGameRoom){
	    if(moveBack){
	        mHandler.post(()->{
	        	try {
	        		LogUtil.i(TAG, "call ujMoveToFront");
	        		MethodUtils.invokeStaticMethod(
	        				gameRoomHostClz,
	        				"ujMoveToFront");
	        	} catch (Throwable e) {
	        		e.printStackTrace();
	        	}
	        });
	    }
    }
  }

  protected void onStart()
  {
    super.onStart();
    TrackPoint("vw_android_start",trackInfo);
    if (MultiWindowSupport.getAllowResizableWindow(this)) {
        if ((this.mUnityPlayer != null) && !isGameRoom) {
        	this.mUnityPlayer.resume();
	        this.unityPause=false;
        }
    }
  }

  protected void onStop()
  {
    super.onStop();
    TrackPoint("vw_android_stop",trackInfo);
    if (MultiWindowSupport.getAllowResizableWindow(this)) {
        if ((this.mUnityPlayer != null) && !isGameRoom) {
            this.mUnityPlayer.pause();
            this.unityPause=true;
        }
    }
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    return this.mUnityPlayer != null && !isGameRoom ? this.mUnityPlayer.injectEvent(event) : super.onTouchEvent(event);
  }

  public void onTrimMemory(int paramInt)
  {
    super.onTrimMemory(paramInt);
    // Only the running-critical trim level reaches the player; other levels are handled by the
    // base class alone.
    if(paramInt == TRIM_MEMORY_RUNNING_CRITICAL && this.mUnityPlayer != null){
      this.mUnityPlayer.lowMemory();
    }
  }

  public void onUnityPlayerQuitted()
  {
  }

  public void onUnityPlayerUnloaded()
  {
  }

  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    if ((this.mUnityPlayer != null) && !isGameRoom) {
      this.mUnityPlayer.windowFocusChanged(hasFocus);
    }
  }

  /**
   * For example, a null argument in normal mode becomes " -singleProcess-true
   * -startupType-Normal". isGameRoom must be set before this is called.
   */
  protected String updateUnityCommandLineArguments(String cmdLine) {
    cmdLine = cmdLine != null ? cmdLine : "";
    cmdLine += " -singleProcess-"+(true);
    cmdLine += " -startupType-"+(this.isGameRoom ? "GameRoom" : "Normal");
    return cmdLine;
  }

  /**
   * On API 26 and above the amplitudes shape the waveform; older devices use only the timing
   * pattern. A repeat of -1 plays the pattern once.
   */
  public void vibrate(long[] pattern, int[] amplitudes, int repeat) {
    if(this.hasVibrator){
      if(Build.VERSION.SDK_INT >= 26){
        this.myVibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeat));
      }else{
        this.myVibrator.vibrate(pattern, repeat);
      }
    }
  }

  /**
   * Receives every TrackPoint event, with "client_type" already added, once it is installed
   * through setTrackPoint.
   */
  public static abstract interface ITrackPoint {
    public abstract void onEvent(String eventName,Map<String,String> params);
  }

}
