// Stand-in for the mini-game SDK's entry (the SDK and its game engine are not served): loadMG
// gives a plain game view that shows the game's id and the players that joined, and answers the
// app's player states with the game's own player states (self in, ready, playing), so the app's
// flow around a game runs. No game is played.
package tech.renlefen.gip.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SudMGP {
    private SudMGP() {
    }

    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        StandInGame game = new StandInGame(activity, userId, mgId, fsmMG);
        fsmMG.onGetGameViewInfo(new NoAnswer(), "{}");
        fsmMG.onGetGameCfg(new NoAnswer(), "{}");
        fsmMG.onGameStarted();
        return game;
    }

    private static final class NoAnswer implements ISudFSMStateHandle {
        @Override
        public void success(String dataJson) {
        }

        @Override
        public void failure(String dataJson) {
        }
    }

    private static final class StandInGame implements ISudFSTAPP {
        private final TextView view;
        private final String userId;
        private final long mgId;
        private final ISudFSMMG fsmMG;
        private final Set<String> players = new LinkedHashSet<>();
        private boolean destroyed;

        StandInGame(Activity activity, String userId, long mgId, ISudFSMMG fsmMG) {
            this.userId = userId;
            this.mgId = mgId;
            this.fsmMG = fsmMG;
            view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(38, 50, 56));
            view.setTextColor(Color.WHITE);
            show();
        }

        private void show() {
            view.setText("game " + mgId + "\nplayers: " + players.size());
        }

        @Override
        public View getGameView() {
            return view;
        }

        @Override
        public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
            if (destroyed) {
                if (listener != null) listener.onFailure(-1, "game destroyed");
                return;
            }
            try {
                JSONObject data = new JSONObject(dataJson == null || dataJson.isEmpty() ? "{}" : dataJson);
                JSONObject answer = new JSONObject();
                String playerState = null;
                switch (state) {
                    case "app_common_self_in":
                        if (data.optBoolean("isIn")) players.add(userId); else players.remove(userId);
                        answer.put("isIn", data.optBoolean("isIn"));
                        answer.put("seatIndex", data.optInt("seatIndex", -1));
                        answer.put("reason", 0);
                        playerState = "mg_common_player_in";
                        break;
                    case "app_common_self_ready":
                        answer.put("isReady", data.optBoolean("isReady"));
                        playerState = "mg_common_player_ready";
                        break;
                    case "app_common_self_playing":
                        answer.put("isPlaying", data.optBoolean("isPlaying"));
                        answer.put("gameRoundId", "");
                        playerState = "mg_common_player_playing";
                        break;
                    default:
                        break;
                }
                show();
                if (listener != null) listener.onSuccess("{\"ret_code\":0}");
                if (playerState != null) {
                    fsmMG.onPlayerStateChange(new NoAnswer(), userId, playerState, answer.toString());
                }
            } catch (JSONException e) {
                if (listener != null) listener.onFailure(-1, e.getMessage());
            }
        }

        @Override
        public void destroyMG() {
            destroyed = true;
            players.clear();
            fsmMG.onGameDestroyed();
        }
    }
}
