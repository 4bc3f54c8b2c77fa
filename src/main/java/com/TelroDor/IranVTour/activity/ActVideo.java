/*
 * Plays a panoramic video, either one stream from the uri the screen was opened with or each entry
 * of a saved play list in turn, and lets the user add the current video to a play list. onCreate
 * picks the mode, then HandleSingleVideo or HandelChild builds a MediaPlayerWrapper that the
 * MDVRLibrary from createVRLibrary renders, and starts a 100 ms progress loop. The buttons and the
 * completion listeners share the int flags PlayPause, Stop, Mute, Repeat and PlayList. A PlayPause
 * of 2 means the next play tap must build a fresh player. When a video ends, the code either moves
 * CounterList to the next play list entry, restarts through PlayPause() when Repeat is 1, or
 * leaves the screen stopped.
 */
package com.TelroDor.IranVTour.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.adapter.AdSpinner;
import com.TelroDor.IranVTour.library.CustomProjectionFactory;
import com.TelroDor.IranVTour.library.MediaPlayerWrapper;
import com.TelroDor.IranVTour.library.MediaUtill;
import com.TelroDor.IranVTour.model.ChildPlayList;
import com.TelroDor.IranVTour.model.PlayList;
import com.TelroDor.IranVTour.room.RoomDb;
import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ActVideo extends ActMD360 implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.rangeSeekbarActVideo)
    SeekBar seekbar;

    /**
     * Indexes follow the id order: 0 mute, 1 play/pause, 2 stop, 3 repeat. The handlers below
     * address the icons by these numbers.
     */
    @BindViews({R.id.imgMute, R.id.imgPause, R.id.imgStop, R.id.imgRepeat})
    List<ImageView> Imgs;

    /**
     * Index 0 shows the current position and index 1 the total length, both refreshed by
     * mUpdateTimeTask.
     */
    @BindViews({R.id.lblDurationActVideo, R.id.lblTotalTimeActVideo})
    List<TextView> Lbls;

    /**
     * The two control rows that a tap on the video hides or shows together.
     */
    @BindViews({R.id.RLOne, R.id.RLTwo})
    List<RelativeLayout> Rows;
    /**
     * Play list picked in the dialog's spinner and written into each new ChildPlayList. It stays 0
     * until a selection is made.
     */
    int PlayListID = 0;
    private MediaPlayerWrapper mMediaPlayerWrapper;
    private Uri uri;
    // 0 = paused, 1 = playing, 2 = stopped or finished (needs a new player)
    private int PlayPause = 1;
    /**
     * 1 once playback was stopped by the Stop button or a single video finished; Stop() acts
     * only while this is 0.
     */
    private int Stop = 0;
    /**
     * 1 while the sound is off, 0 at full volume.
     */
    private int Mute = 0;
    /**
     * 0 while the control rows are shown, 1 while they are hidden.
     */
    private int Show = 0;
    /**
     * 1 makes the completion listeners start playback again instead of stopping.
     */
    private int Repeat = 0;
    /**
     * 1 in play list mode, which makes a play tap after a stop restart from the first entry.
     */
    private int PlayList = 0;
    /**
     * Created on the main thread, so mUpdateTimeTask updates the views on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Index into Childs of the entry being played. With three entries it goes 0, 1, 2, and the
     * third completion takes the end-of-list branch because 2 < 3 - 1 is false.
     */
    private int CounterList = 0;
    /**
     * Entries of the saved play list, loaded once in onCreate and set only in play list mode.
     */
    private List<ChildPlayList> Childs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initView, which reads seekbar, Lbls and Imgs.
        ButterKnife.bind(this);
        initView();

        // With a null uri neither player is built, and mMediaPlayerWrapper stays null.
        uri = getUri();
        if (uri != null) {
            // an empty uri means the saved play list is played instead of a single video
            if (uri.toString().isEmpty()) {
                findViewById(R.id.imgAddPlayList).setVisibility(View.GONE);
                 // The play list to play comes from the PlayListID preference, read with 0 as the
                 // fallback.
                 Childs = RoomDb.getRoomDb(ActVideo.this).ChildDoa().Select(EasyPreference.with(ActVideo.this).getInt("PlayListID", 0));

                PlayList = 1;
                CounterList = 0;
                HandelChild();
            } else {
                HandleSingleVideo();
            }


        }

    }

    private void initView() {

        Lbls.get(0).setTypeface(FontManager.GetTypeface(getApplicationContext(), "fonts/Iran_Sans.ttf"));
        Lbls.get(1).setTypeface(FontManager.GetTypeface(getApplicationContext(), "fonts/Iran_Sans.ttf"));
        // The theme color is stored as a hex string with #00a99d as default. MULTIPLY tints the
        // track, while SRC_IN recolors the thumb outright.
        seekbar.getProgressDrawable().setColorFilter(Color.parseColor(EasyPreference.with(ActVideo.this).getString("Theme", "#00a99d")), PorterDuff.Mode.MULTIPLY);
        seekbar.getThumb().setColorFilter(Color.parseColor(EasyPreference.with(ActVideo.this).getString("Theme", "#00a99d")), PorterDuff.Mode.SRC_IN);
        seekbar.setOnSeekBarChangeListener(this);




        // Opens a dialog that adds the current video to an existing or new play list. Playback is
        // not resumed when the dialog closes.
        findViewById(R.id.imgAddPlayList).setOnClickListener(view -> {

            // Pausing and setting state 0 here lets the play button resume once the dialog closes.
            // A stopped or finished video keeps state 2, so the play button builds a new player.
            if (mMediaPlayerWrapper.getPlayer() != null) {
                mMediaPlayerWrapper.pause();
                PlayPause = 0;
                Imgs.get(1).setImageResource(R.drawable.ic_play);
            }
            final Dialog mydialog = new Dialog(ActVideo.this);
            mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Tapping outside dismisses the dialog without saving anything.
            mydialog.setCanceledOnTouchOutside(true);
            Window window = mydialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            mydialog.setContentView(R.layout.dialog_playlist);

            TextView lblTitle = mydialog.findViewById(R.id.lblTitleDialogPlayList);
            Button btnSubmit = mydialog.findViewById(R.id.btnSubmitDialogPlayList);
            Button btnSubmitNew = mydialog.findViewById(R.id.btnSubmitNewPlayListDialogPlaylist);
            EditText txtName = mydialog.findViewById(R.id.txtNameDialogPlayList);
            lblTitle.setTypeface(FontManager.GetTypeface(ActVideo.this, "fonts/Iran_Sans.ttf"));
            btnSubmit.setTypeface(FontManager.GetTypeface(ActVideo.this, "fonts/Iran_Sans.ttf"));
            btnSubmitNew.setTypeface(FontManager.GetTypeface(ActVideo.this, "fonts/Iran_Sans.ttf"));
            txtName.setTypeface(FontManager.GetTypeface(ActVideo.this, "fonts/Iran_Sans.ttf"));
            Button btnAdd = mydialog.findViewById(R.id.imgAdd);
            // The add button shows or hides the name field and its insert button together.
            btnAdd.setOnClickListener(view1 -> {
                if (txtName.getVisibility() == View.VISIBLE) {
                    txtName.setVisibility(View.GONE);
                    btnSubmitNew.setVisibility(View.GONE);
                } else {
                    txtName.setVisibility(View.VISIBLE);
                    btnSubmitNew.setVisibility(View.VISIBLE);
                }
            });
            // Only Language 1 switches to English texts. Any other value keeps the layout's own
            // texts.
            if (EasyPreference.with(ActVideo.this).getInt("Language",2) == 1) {

                lblTitle.setText("Add to");
                btnSubmit.setText("Submit");
                btnSubmitNew.setText("Insert");
                txtName.setHint("Name Of PlayList");
            }

            AppCompatSpinner appCompatSpinner = mydialog.findViewById(R.id.SpinnerDialogPlayList);
            // Loaded when the dialog opens, and refilled in place by btnSubmitNew.
            List<PlayList> playLists = new ArrayList<>();
            playLists.addAll(RoomDb.getRoomDb(ActVideo.this).PlayDoa().GetAll());
            List<String> Catnames = new ArrayList<>();
            // Catnames is given to the adapter empty and filled by the loop below before the
            // adapter is notified.
            AdSpinner adSpinner = new AdSpinner(ActVideo.this,
                    R.layout.spinner_item, Catnames);
            adSpinner.setDropDownViewResource(R.layout.spinner_item);

            for (PlayList cat : playLists) {

                Catnames.add(cat.Name);
            }
            appCompatSpinner.setAdapter(adSpinner);
            adSpinner.notifyDataSetChanged();
            appCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The play list is matched by name, and the loop does not stop at a match.
                    // With duplicate names, the last one in playLists sets PlayListID.
                    String Name = adapterView.getItemAtPosition(i).toString();

                    if (playLists != null) {
                        for (PlayList pl : playLists) {

                            if (pl.Name.equals(Name)) {
                                PlayListID = pl.ID;
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            btnSubmitNew.setOnClickListener(view1 -> {

                // An empty name only warns. Language 2 or 1 picks the message, and any other value
                // shows none.
                if (txtName.getText().toString().isEmpty()) {

                    if (EasyPreference.with(ActVideo.this).getInt("Language",2) == 2) {
                        Toasty.warning(ActVideo.this, "نام مورد نظر را وارد نمایید", Toast.LENGTH_LONG, true).show();
                    }
                    if (EasyPreference.with(ActVideo.this).getInt("Language",2) == 1) {

                        Toasty.warning(ActVideo.this, "Enter The Name", Toast.LENGTH_LONG, true).show();
                    }
                } else {
                    PlayList playList = new PlayList();
                    playList.Name = txtName.getText().toString();
                    // After the insert the whole table is read back, so the spinner also lists the
                    // new name.
                    RoomDb.getRoomDb(ActVideo.this).PlayDoa().Insert(playList);
                    playLists.clear();
                    playLists.addAll(RoomDb.getRoomDb(ActVideo.this).PlayDoa().GetAll());

                    Catnames.clear();
                    if (playLists != null) {
                        for (PlayList cat : playLists) {

                            Catnames.add(cat.Name);
                        }
                    }
                    appCompatSpinner.setAdapter(adSpinner);
                    adSpinner.notifyDataSetChanged();
                    txtName.setText("");
                    txtName.setVisibility(View.GONE);
                    btnSubmitNew.setVisibility(View.GONE);

                }
            });
            // The entry stores the chosen PlayListID with the photo and content held in the
            // PhotoVideo and ContentVideo preferences, not the uri of this screen.
            btnSubmit.setOnClickListener(v -> {
                ChildPlayList childPlayList = new ChildPlayList();
                childPlayList.PlayListID = PlayListID;
                childPlayList.Photo = EasyPreference.with(ActVideo.this).getString("PhotoVideo", "");
                childPlayList.Data = EasyPreference.with(ActVideo.this).getString("ContentVideo", "");
                RoomDb.getRoomDb(ActVideo.this).ChildDoa().Insert(childPlayList);
                mydialog.dismiss();
            });
            mydialog.show();
        });

    }

    /**
     * Builds a new player for uri, wires its listeners and starts preparing. The rebuild path in
     * PlayPause destroys the old wrapper before calling this.
     */
    private void HandleSingleVideo() {
        mMediaPlayerWrapper = new MediaPlayerWrapper();
        mMediaPlayerWrapper.init();
        // A new player keeps the mute that the button shows.
        if (Mute == 1)
            mMediaPlayerWrapper.getPlayer().setVolume(0f, 0f);
        // Once the player is prepared, the busy indicator is cleared and the VR library is told
        // the player changed, so it can pass its surface to the new player.
        mMediaPlayerWrapper.setPreparedListener(mp -> {
            cancelBusy();
            if (getVRLibrary() != null) {
                getVRLibrary().notifyPlayerChanged();
            }
        });
        mMediaPlayerWrapper.getPlayer().setOnErrorListener((iMediaPlayer, i, i1) -> {

            // Language 2, also when unset, gets the Persian message and any other value the
            // English one, and the activity always closes.
            if (EasyPreference.with(ActVideo.this).getInt("Language",2) == 2) {

                Toasty.warning(ActVideo.this, "مشکل در پخش به صورت استریم", Toast.LENGTH_LONG, true).show();
                finish();
            }
            else{
                Toasty.warning(ActVideo.this, "Problem In Stream Play", Toast.LENGTH_LONG, true).show();
                finish();

            }
            // Returning true marks the error as handled.
            return true;
        });
        // The video's width and height go to the VR library so its texture matches.
        mMediaPlayerWrapper.getPlayer().setOnVideoSizeChangedListener((iMediaPlayer, i, i1, i2, i3) -> getVRLibrary().onTextureResize(i, i1));
        mMediaPlayerWrapper.openRemoteFile(uri.toString());
        mMediaPlayerWrapper.prepare();
        // Starts the position updates, which keep running as long as getPlayer() returns non-null.
        updateProgressBar();

        mMediaPlayerWrapper.getPlayer().setOnCompletionListener(iMediaPlayer -> {
            if (mMediaPlayerWrapper.getPlayer() != null) {
                // With Repeat on, setting state 2 and calling PlayPause() takes its rebuild path,
                // which opens uri again from the start.
                if (Repeat == 1) {
                    mMediaPlayerWrapper.pause();
                    mMediaPlayerWrapper.destroy();
                    PlayPause = 2;
                    Imgs.get(1).setImageResource(R.drawable.ic_pause);
                    PlayPause();
                } else {
                    mMediaPlayerWrapper.pause();
                    mMediaPlayerWrapper.destroy();
                    seekbar.setProgress(0);
                    Stop = 1;
                    PlayPause = 2;
                    Imgs.get(1).setImageResource(R.drawable.ic_play);
                }
            }
        });
    }

    /**
     * Same setup as HandleSingleVideo, but for the entry of Childs at CounterList. Its completion
     * listener calls this method again for the next entry.
     */
    private void HandelChild() {
        mMediaPlayerWrapper = new MediaPlayerWrapper();
        mMediaPlayerWrapper.init();
        if (Mute == 1)
            mMediaPlayerWrapper.getPlayer().setVolume(0f, 0f);
        mMediaPlayerWrapper.setPreparedListener(mp -> {
            cancelBusy();
            if (getVRLibrary() != null) {
                getVRLibrary().notifyPlayerChanged();
            }
        });
        // A play list error only shows the what and extra codes, and the activity stays open.
        mMediaPlayerWrapper.getPlayer().setOnErrorListener((iMediaPlayer, i, i1) -> {
            Toast.makeText(ActVideo.this, String.format("Play Error what=%d extra=%d", i, i1), Toast.LENGTH_SHORT).show();
            return true;
        });
        mMediaPlayerWrapper.getPlayer().setOnVideoSizeChangedListener((iMediaPlayer, i, i1, i2, i3) -> getVRLibrary().onTextureResize(i, i1));
        mMediaPlayerWrapper.openRemoteFile(Uri.parse(Childs.get(CounterList).Data).toString());
        mMediaPlayerWrapper.prepare();
        updateProgressBar();
        mMediaPlayerWrapper.getPlayer().setOnCompletionListener(iMediaPlayer -> {
            if (mMediaPlayerWrapper.getPlayer() != null) {


                // move on to the next video of the play list while there is one
                if (CounterList < Childs.size() - 1) {
                    mMediaPlayerWrapper.pause();
                    mMediaPlayerWrapper.destroy();
                    mMediaPlayerWrapper = null;
                    seekbar.setProgress(0);
                    PlayPause = 1;
                    Stop = 0;
                    // The counter must move before HandelChild runs, since HandelChild reads
                    // Childs at CounterList.
                    CounterList = CounterList + 1;
                    Imgs.get(1).setImageResource(R.drawable.ic_pause);
                    HandelChild();
                } else {
                    if (Repeat == 1) {
                        mMediaPlayerWrapper.pause();
                        mMediaPlayerWrapper.destroy();
                        PlayPause = 2;
                        Imgs.get(1).setImageResource(R.drawable.ic_pause);
                        // PlayList is 1 here, so PlayPause() resets CounterList to 0 and replays
                        // the list from the first entry.
                        PlayPause();
                    } else {
                        mMediaPlayerWrapper.pause();
                        mMediaPlayerWrapper.destroy();
                        seekbar.setProgress(0);
                        Stop = 0;
                        PlayPause = 2;
                        Imgs.get(1).setImageResource(R.drawable.ic_play);
                    }
                }
            }
        });
    }

    public void updateProgressBar() {
        // Schedules the first tick after 100 ms. The task then reposts itself.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            // The loop ends once getPlayer() returns null, and only a later updateProgressBar call
            // restarts it.
            if (mMediaPlayerWrapper.getPlayer() != null) {
                long totalDuration = mMediaPlayerWrapper.getPlayer().getDuration();
                long currentDuration = mMediaPlayerWrapper.getPlayer().getCurrentPosition();

                Lbls.get(1).setText(MediaUtill.milliSecondsToTimer(totalDuration));
                Lbls.get(0).setText(MediaUtill.milliSecondsToTimer(currentDuration));

                // The bar position comes from MediaUtill, which combines the current position with
                // the total length.
                int progress = MediaUtill.getProgressPercentage(currentDuration, totalDuration);
                seekbar.setProgress(progress);

                mHandler.postDelayed(this, 100);
            }
        }
    };


    @Override
    protected MDVRLibrary createVRLibrary() {
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION)
                .asVideo(surface -> {
                    // A surface that arrives before any player exists is not stored here. The
                    // prepared listeners later call notifyPlayerChanged for the new player.
                    if (mMediaPlayerWrapper != null)
                        mMediaPlayerWrapper.setSurface(surface);
                })
                .pinchConfig(new MDPinchConfig().setMin(1.0f).setMax(8.0f).setDefaultValue(0.1f))
                .pinchEnabled(true)
                .directorFactory(new MD360DirectorFactory() {
                    @Override
                    public MD360Director createDirector(int index) {
                        return MD360Director.builder().setPitch(90).build();
                    }
                })
                .listenGesture(motionEvent -> {
                    // a tap toggles the control rows
                    switch (Show) {
                        case 0:
                            Rows.get(0).setVisibility(View.GONE);
                            Rows.get(1).setVisibility(View.GONE);
                            Show = 1;
                            break;
                        case 1:
                            Rows.get(0).setVisibility(View.VISIBLE);
                            Rows.get(1).setVisibility(View.VISIBLE);
                            Show = 0;
                            break;
                    }
                })
                .projectionFactory(new CustomProjectionFactory())
                .barrelDistortionConfig(new BarrelDistortionConfig().setDefaultEnabled(false).setScale(0.95f))
                .build(findViewById(R.id.gl_view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Opened without a uri, the screen has no player.
        if (mMediaPlayerWrapper != null)
            mMediaPlayerWrapper.destroy();
        // Resetting the preference means a later visit reads 0 unless a play list is chosen again.
        EasyPreference.with(ActVideo.this).addInt("PlayListID", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the player pauses. PlayPause and the button icon keep their values.
        if (mMediaPlayerWrapper != null)
            mMediaPlayerWrapper.pause();
    }

    @OnClick(R.id.imgPause)
    public void PlayPause() {
        switch (PlayPause) {
            case 0:
                if (mMediaPlayerWrapper.getPlayer() != null) {
                    mMediaPlayerWrapper.resume();
                    PlayPause = 1;
                    Imgs.get(1).setImageResource(R.drawable.ic_pause);
                }
                break;
            case 1:
                if (mMediaPlayerWrapper.getPlayer() != null) {
                    mMediaPlayerWrapper.pause();
                    PlayPause = 0;
                    Imgs.get(1).setImageResource(R.drawable.ic_play);

                }


                break;
            case 2:
                // Play list mode always restarts at the first entry, whichever entry was playing
                // before.
                if (PlayList == 1) {
                    Imgs.get(1).setImageResource(R.drawable.ic_pause);
                    mMediaPlayerWrapper.pause();
                    mMediaPlayerWrapper.destroy();
                    mMediaPlayerWrapper = null;
                    seekbar.setProgress(0);
                    PlayPause = 1;
                    CounterList = 0;
                    Stop = 0;
                    HandelChild();
                } else {
                    Imgs.get(1).setImageResource(R.drawable.ic_pause);
                    mMediaPlayerWrapper.pause();
                    mMediaPlayerWrapper.destroy();
                    mMediaPlayerWrapper = null;
                    PlayPause = 1;
                    Stop = 0;
                    updateProgressBar();
                    HandleSingleVideo();

                }

                break;
        }
    }

    @OnClick(R.id.imgStop)
    public void Stop() {
        if (Stop == 0) {

            if (mMediaPlayerWrapper.getPlayer() != null) {
                mMediaPlayerWrapper.pause();
                mMediaPlayerWrapper.destroy();
                seekbar.setProgress(0);
                Stop = 1;
                PlayPause = 2;
                Imgs.get(1).setImageResource(R.drawable.ic_play);
            }
        }

    }

    @OnClick(R.id.imgMute)
    public void Mute() {
        switch (Mute) {
            case 0:
                if (mMediaPlayerWrapper.getPlayer() != null) {
                    mMediaPlayerWrapper.getPlayer().setVolume(0f, 0f);
                    Mute = 1;
                    Imgs.get(0).setImageResource(R.drawable.ic_mute);
                }
                break;
            case 1:
                if (mMediaPlayerWrapper.getPlayer() != null) {
                    mMediaPlayerWrapper.getPlayer().setVolume(1f, 1f);
                    Mute = 0;
                    Imgs.get(0).setImageResource(R.drawable.ic_volume);
                }
                break;

        }

    }

    @OnClick(R.id.imgRepeat)
    public void Repeat() {
        switch (Repeat) {
            case 0:
                Repeat = 1;
                Imgs.get(3).setColorFilter(ContextCompat.getColor(ActVideo.this, R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
            case 1:
                Repeat = 0;
                Imgs.get(3).setColorFilter(ContextCompat.getColor(ActVideo.this, R.color.colorWhite), android.graphics.PorterDuff.Mode.SRC_IN);
                break;
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the updates keeps them from moving the thumb while the user drags it.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removed again in case a tick was posted meanwhile, so a single loop runs after
        // updateProgressBar.
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mMediaPlayerWrapper.getPlayer() != null) {
            int totalDuration = (int) mMediaPlayerWrapper.getPlayer().getDuration();
            // progressToTimer turns the bar position back into a millisecond offset within
            // totalDuration.
            int currentPosition = MediaUtill.progressToTimer(seekBar.getProgress(), totalDuration);
            mMediaPlayerWrapper.getPlayer().seekTo(currentPosition);
        }
        updateProgressBar();

    }
}
