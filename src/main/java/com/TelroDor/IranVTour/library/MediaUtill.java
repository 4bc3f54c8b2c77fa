/*
 * Static helpers that convert between millisecond durations, clock-style strings and 0–100
 * progress percentages.
 */
package com.TelroDor.IranVTour.library;

public class MediaUtill {
    public static String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // Minutes come from the remainder after whole hours, so 3,725,000 ms gives hours 1,
        // minutes 2 and seconds 5.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds ;
        }else{
            secondsString = "" + seconds;}

        // Only the seconds are zero-padded, so 3,725,000 ms renders as 1:2:05 and 65,000 ms as
        // 1:05.
        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration){
        Double percentage = (double) 0;

        // Both durations are cut to whole seconds first, so 1,999 ms of 10,000 counts as 1 of 10
        // seconds and yields 10. Below 1000 ms of total the divisor is 0: a zero current gives
        // NaN, which intValue turns into 0, and a positive current gives Infinity, which becomes
        // Integer.MAX_VALUE.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds / totalSeconds) * 100);

        // return percentage
        return percentage.intValue();
    }

    public static int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // The total is reduced to whole seconds before scaling, so the result is always a multiple
        // of 1000. For example, progress 50 with 125,400 ms gives 62 s and returns 62,000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
