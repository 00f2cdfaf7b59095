package unnamed;

import android.os.Handler;
import android.os.Looper;

import jp.co.velsalio.tcarapps.exception.IORuntimeException;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.NewsLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.EmergencyNewsListDto;

/**
 * Loads the emergency news list from the server off the main thread. runningJob is set while a
 * load runs (TcpEmergencyNewsActivity starts one only when it is null) and cleared when the result
 * is handed back on the main thread.
 */
public final class NewsLoader {

    public static Long runningJob;

    public final class LoadJob implements TaskRunner.Task {
        public final NewsLoadTask task;

        public LoadJob(NewsLoadTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            EmergencyNewsListDto news = null;
            String errorCode = null;
            try {
                news = LogicProvider.INSTANCE.getLogic(NewsLogic.class).getEmergencyNewsList();
            } catch (LogicException e) {
                errorCode = e.getErrorCode();
            } catch (IORuntimeException e) {
                errorCode = "CLIENT_E001";
            } catch (Exception e) {
                errorCode = "CLIENT_E002";
            }
            final EmergencyNewsListDto result = news;
            final String error = errorCode;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    synchronized (NewsLoader.this) {
                        runningJob = null;
                    }
                    if (error == null) {
                        task.onSuccess(result);
                    } else {
                        task.onError(error);
                    }
                }
            });
        }
    }
}
