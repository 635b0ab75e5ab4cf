/*
 * Handles scheduled jobs by only logging. Returning false from both callbacks tells the system
 * each job has already finished and needs no rescheduling.
 */
package com.garleren.bwa.base.firebase;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
