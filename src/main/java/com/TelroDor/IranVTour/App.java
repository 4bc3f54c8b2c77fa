/*
 * Application class that sets up multidex, a disk image cache and toast styling at start, and
 * keeps static state for the whole process. Its main job is a one-at-a-time download queue in
 * infos. setInfo appends entries and starts one only when the queue was empty. removeInfo renames
 * a finished file from its .temp name and drops the entry. startDownload hands the new head to the
 * system DownloadManager. Id and Status on each entry record whether it has been handed over yet.
 */
package com.TelroDor.IranVTour;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.model.Category;
import com.TelroDor.IranVTour.model.DownloadInfo;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class App extends MultiDexApplication {

    /**
     * Read by PugPush: while true, each shown notification is also posted as an EvNotify event on
     * the default EventBus.
     */
    public static Boolean  IsInBox=false;
    public static List<Category> categories= new ArrayList<>();
    /**
     * Download queue; index 0 is the entry being downloaded, and later entries wait with Id 0
     * until they reach the head.
     */
    public static List<DownloadInfo> infos= new ArrayList<>();
    public static boolean  IsContent=false;
    public static boolean  IsAllContent=false;

    @Override
    public void onCreate() {
        super.onCreate();

        com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator lastSegment = new com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {

                        // cache file is named after the last segment of the image URL
                        String[] splitUrl = imageUri.split("/");
                        // For an URI like img/2/c.jpg the split gives [img, 2, c.jpg], so the key
                        // is c.jpg; split drops trailing empty strings, so img/2/ gives 2, and two
                        // URLs ending in the same name share one cache file.
                        int len = splitUrl.length;
                        return splitUrl[len - 1];
                    }
                };

        // A disk cache given whole keeps its own names, so it takes the generator itself.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(new File(getCacheDir(),"ImageCash"), null, lastSegment))


                .build();

        // Application.onCreate runs before any activity, so the singleton is configured before any
        // screen loads images.
        ImageLoader.getInstance().init(config);

        // Every Toasty toast from here on uses the Iran_Sans typeface at text size 13; apply()
        // makes these settings take effect.
        Toasty.Config.getInstance()
                .setToastTypeface(FontManager.GetTypeface(App.this,"fonts/Iran_Sans.ttf"))
                .setTextSize(13)
                .apply();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are in the class
        // loader before any app code in them is used.
        MultiDex.install(base);
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the queue itself.
     */
    public static List<DownloadInfo> getInfos() {
        return infos;
    }

    /**
     * info must already carry Url, LocalPath, Title, Description and FileName, since they are read
     * here or later by removeInfo and startDownload.
     */
    public static void setInfo(DownloadInfo info, Context context) {

        // An empty queue means nothing is downloading, so this entry starts at once and becomes
        // the head.
        if (infos.size()==0){


            // The file is saved as FileName.temp under LocalPath; the returned DownloadManager id
            // is what removeInfo later matches, and Status 1 marks it as handed over.
            info.Id=  AppUtill.DownloadData(context,info.Url,info.LocalPath,info.Title,info.Description,info.FileName+".temp");
            info.Status=1;
            infos.add(info);

        }else {
            // Id 0 marks a waiting entry; it gets a real id only when startDownload runs it at
            // index 0.
            info.Id=0L;
            infos.add(info);
        }

    }

    /**
     * Every entry whose Id equals id gets its FileName.temp renamed to FileName in the folder its
     * type maps to, then is dropped; an id that matches nothing leaves the queue unchanged.
     */
    public static void removeInfo(long id) {

        File file ;
        File file2;

        if (infos.size()>0)
        for (Iterator<DownloadInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            DownloadInfo info = iterator.next();



            // Waiting entries all hold Id 0, so a call with 0 matches each of them.
            if (info.Id == id) {

                // A 3D entry lives in the Scene folder; after the rename ExistFile finds it under
                // its final name, which lets startDownload skip scenes already on disk.
                if (info.Is3D){
                    file = new File(AppUtill.CustomePath("Scene"), info.FileName +".temp");
                    file2 =new File(AppUtill.CustomePath("Scene"),info.FileName);

                    if (file.exists()) {
                        file.renameTo(file2);
                    }
                }
                // LocalPath is the public-dir path given to DownloadData, and
                // /IranVTour/DegreeVideo360 under external storage is the same folder
                // CustomePath("DegreeVideo360") builds.
                if (info.LocalPath.equals("/IranVTour/DegreeVideo360")){
                    file = new File(AppUtill.CustomePath("DegreeVideo360"), info.FileName +".temp");
                    file2 =new File(AppUtill.CustomePath("DegreeVideo360"),info.FileName);

                    if (file.exists()) {
                        file.renameTo(file2);
                    }
                }
                if (info.LocalPath.equals("/IranVTour/VideoGallery")){
                    file = new File(AppUtill.CustomePath("VideoGallery"), info.FileName +".temp");
                    file2 =new File(AppUtill.CustomePath("VideoGallery"),info.FileName);

                    if (file.exists()) {
                        file.renameTo(file2);
                    }
                }

                // Removing through the iterator keeps the loop valid; calling infos.remove inside
                // the for-each would throw ConcurrentModificationException.
                iterator.remove();


            }
        }
    }


    /**
     * Hands the entry at index 0 to DownloadManager; on an empty queue it does nothing.
     */
    public static void startDownload(Context context){
        if (infos.size()>0) {

           if (infos.get(0).Is3D){
               // A scene already on disk is dropped and the method recurses on the new head, so a
               // run of present scenes is skipped one call level each.
               if (AppUtill.ExistFile(infos.get(0).FileName,"Scene")){
                   infos.remove(0);
                   startDownload(context);
               }else {
                   if (infos.size() > 0) {
                       infos.get(0).Id = AppUtill.DownloadData(context, infos.get(0).Url, infos.get(0).LocalPath, infos.get(0).Title, infos.get(0).Description, infos.get(0).FileName + ".temp");
                       infos.get(0).Status = 1;
                   }

               }

           }else {
               // Non-3D entries get no existence check and are always downloaded again.
               infos.get(0).Id=  AppUtill.DownloadData(context,infos.get(0).Url,infos.get(0).LocalPath,infos.get(0).Title,infos.get(0).Description,infos.get(0).FileName+".temp");
               infos.get(0).Status=1;
           }


        }

    }


    /**
     * True if any queued entry, active or waiting, has exactly this URL (case-sensitive
     * String.equals); an empty queue gives false.
     */
    public  static  boolean checkInfo(String url ){
        boolean is=false;
        if (infos.size()>0) {

            for (DownloadInfo info:infos) {

                if (info.Url.equals(url)){
                    is=true;
                }
            }
        }

        return is ;
    }




}
