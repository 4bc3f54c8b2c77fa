/*
 * Static helpers: device checks for a gyroscope and a connected network, folder paths under
 * external storage /IranVTour created on demand, Persian letter normalisation, device name and app
 * version strings, a DownloadManager request wrapper, status bar colouring and a random int in a
 * range.
 */
package com.TelroDor.IranVTour.Utill;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Window;

import java.io.File;

public class AppUtill {

    /**
     * True only if the device declares the gyroscope sensor feature.
     */
    public static boolean GyroscopeCheck(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);

    }
    /**
     * Needs the ACCESS_NETWORK_STATE permission; false when there is no active network or it is
     * not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds external storage root plus /IranVTour and creates the folder and its parents if
     * missing; the path is returned whether or not mkdirs succeeds.
     */
    public static String Path() {



        String path = Environment.getExternalStorageDirectory().getPath() + "/IranVTour";

        File Folder = new File(path);
        if (!Folder.exists())
            Folder.mkdirs();

        return path ;
    }

    /**
     * Same as Path with a subfolder appended, e.g. CustomePath("Scene") gives
     * <storage>/IranVTour/Scene, created if absent.
     */
    public static String CustomePath(String name) {

        String path = Environment.getExternalStorageDirectory().getPath() + "/IranVTour/"+name;


        File Folder = new File(path);
        if (!Folder.exists())
            Folder.mkdirs();

        return path ;
    }

    /**
     * Maps the Arabic yeh and kaf characters to their Persian forms, so the same word typed on
     * either keyboard gives one string.
     */
    public static  String ReplacePersian(String str) {
        str = str.replace("ي","ی");
        str = str.replace("ك","ک");

        return str;
    }
    /**
     * CustomePath(file+"/") already ends in a slash, so fileName joins directly:
     * ExistFile("a.zip","Scene") checks <storage>/IranVTour/Scene/a.zip, creating the folder if
     * needed.
     */
    public static  boolean ExistFile( String fileName,String file) {
        File Filepath = new File (CustomePath(file+"/")+fileName);

        if (Filepath.exists()){
            return true;
        }else {
            return false;
        }

    }


    /**
     * startsWith is case-sensitive; if model does not begin with the maker name the result is
     * capitalised maker, a space, then model unchanged, e.g. maker acme and model X1 give Acme X1.
     */
    public static String GetDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // Only letters get capitalised; a digit or symbol leaves capitalizeNext set, so "1abc"
            // becomes "1Abc".
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the manifest versionName, or an empty string if the package lookup throws.
     */
    public static String GetVersion(Context context) {
        String versionName="";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;

    }


    /**
     * The file goes to <public external storage>/direction/file; enqueue returns at once while the
     * system runs the download outside the app.
     */
    public static long DownloadData(Context context, String uri, String direction, String title, String disc, String file) {
        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));

        // set title and description
        request.setTitle(title);
        request.setDescription(disc);

        //set the local destination for downloaded file to a path within the public external storage directory
        request.setDestinationInExternalPublicDir( direction, file);


        //add download task to the queue. return tracking ID
        //Tracking ID can be used to query download manager about progress   and status of the download
        return downloadManager.enqueue(request);

    }



    /**
     * Acts only on API 21 to 23 inclusive; on any other version the call does nothing.
     */
    public static void colorStatusBar(Activity a, int status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Window window = a.getWindow();
            window.setStatusBarColor(status);
        }
    }



    /**
     * Both ends are included: Math.random() is in [0,1), times (max-min+1) and truncated gives
     * 0..max-min; e.g. min 2, max 4 yields 2, 3 or 4.
     */
    public static int getRandomIntegerBetweenRange(int min, int max){
        return (int)(Math.random()* ((max - min) + 1)) + min;
    }




}
