/*
 * Turns the download library's event listener into two abstract hooks. Each service connection
 * change event is recorded, then routed to onServiceConnected when its status is connected and to
 * onServiceDisconnected otherwise; any other event type is ignored.
 */
package app.task;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ConnectionStatusListener extends IDownloadListener {

    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean callback(IDownloadEvent event) {
        if(event instanceof DownloadServiceConnectChangedEvent){
            connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();
            if(connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onServiceConnected();
            }else{
                onServiceDisconnected();
            }
        }

        // The result is false for every event, whether or not it was handled.
        return false;
    }

    /**
     * Null until the first connection change event arrives.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus(){
        return connectStatus;
    }

    public abstract void onServiceDisconnected();

    public abstract void onServiceConnected();
}
