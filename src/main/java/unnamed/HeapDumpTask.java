/*
 * Handles a candidate by optionally writing a heap dump to HeapDumpPaths.hprofPath, at most once
 * per five minutes per instance. It then records that file and schedules a forced OomDumpTask,
 * passing this handler, whose getNames returns the recorded path.
 */
package unnamed;

import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeapDumpTask extends BaseHandler implements NameProvider {
    public File hprofFile = null;
    public long lastDumpTime = 0;
    @Override
    public boolean execute(Candidate candidate) throws JSONException{
        // 检测上次执行的时间，如果在5分钟内就不执行了。
        JSONObject config = new JSONObject(candidate.configJson);
        if (isHandled(config, candidate)) return true;
        // 5 * 60 * 1000 is 300,000 ms. With the last dump at 1,000,000 and now at 1,200,000, the
        // gap of 200,000 is too short, so false is returned.
        if(System.currentTimeMillis() - lastDumpTime < 5 * 60 * 1000){
            return false;
        }
        // Stamped before dumping, so a dump that throws still starts the five-minute window.
        lastDumpTime = System.currentTimeMillis();
        boolean isDump = config.optBoolean("", false);
        String hprofPath = HeapDumpPaths.hprofPath;
        if (TextUtils.isEmpty(hprofPath)) {
            reportFailure("", candidate);
            return true;
        }
        if(isDump){
            try{
                // Failures are only printed, and the code goes on to look at whatever file is at
                // the path.
                Debug.dumpHprofData(hprofPath);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        File file1 = new File(hprofPath);
        String msg = TextUtils.isEmpty(hprofPath) ? "" : null;
        msg = file1.exists() ? msg: "";
        if(!TextUtils.isEmpty(msg)){
            reportFailure(msg, candidate);
            return true;
        }
        hprofFile = file1;

        OomDumpTask oomDumpTask = new OomDumpTask("log_heap_oom",
                0, false, candidate.reportTime, this, null);
        oomDumpTask.forceDump = true;
        TaskScheduler2.schedule(oomDumpTask);
        return true;
    }

    @Override
    public List<String> getNames() {
        // Empty until a file has been recorded, then holding its absolute path.
        List<String> names = new ArrayList<>(1);
        if (hprofFile != null) names.add(hprofFile.getAbsolutePath());
        return names;
    }

    @Override
    public String getName() {
        return "";
    }


}
