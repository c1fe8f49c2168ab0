/*
 * Runs a clock-reading quiz. The hour and minute needle images are rotated to one time from a
 * fixed bank, and the user picks the matching time from three text options. onCreate builds the
 * bank, starts a UK English speech engine and shows the first question. onClick then compares the
 * tapped option's text with the stored answer. A right answer hides the other two options and
 * plays good_job, and when that sound ends the Next button appears and draws a fresh question; a
 * wrong answer only plays wrong_click so the user can try again.
 */
package com.elnedor.tellingtime;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * The activity is its own click, speech-init and utterance listener, so taps on all five
 * registered views arrive in onClick.
 */
public class QuizActivity extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {
    ImageView mQuizHome;
    ImageView mMinuteNiddle,mHourNiddle;
    TextView mOption1,mOption2,mOption3,mNext;
    private ArrayList<QuizPojo> quizArrayList;
    /**
     * mp_bg is created anew in every onResume and released in every onPause; mp_object holds only
     * the latest answer sound, and each of those players releases itself when it finishes.
     */
    MediaPlayer mp_bg,mp_object;
    /**
     * Holds the text of the correct option for the question on screen. createMyView sets it and
     * onClick compares it with equals against the tapped option.
     */
    String myAnswer;
    private Random randomGenerator;
    /**
     * As an int field this starts at 0, so on the very first draw an index of 0 counts as a repeat
     * and is redrawn.
     */
    int myIndex;
    TextToSpeech t1;
    String toSpeak;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Views must be looked up after setContentView creates them and before createMyView and
        // m_EventsMethod, which both dereference them.
        initialization();
        setToFullScreen();
        // The bank must exist before createMyView, which draws an index from its size.
        quizArrayList = createQuizQuestion();
        // The engine reports readiness later through onInit, so the utterance listener is not yet
        // attached when the first question appears.
        t1=new TextToSpeech(this, this);
        createMyView();
        m_EventsMethod();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system bars can come back while the activity is away from the front, so the flags
        // are reapplied on every resume.
        setToFullScreen();
        // A new looping player is made on each resume, and the release in onPause keeps it to one
        // player per visible period.
        mp_bg = MediaPlayer.create(this,R.raw.time_bg);
        mp_bg.start();
        mp_bg.setLooping(true);
    }


    /**
     * Each entry takes two numbers, three option strings, the correct answer and a phrase for the
     * time. The answer must match one option's text exactly, since onClick uses equals; "1:45"
     * would not match "01:45".
     */
    private ArrayList<QuizPojo> createQuizQuestion() {
        ArrayList<QuizPojo> tempArrayList = new ArrayList<>();
        tempArrayList.add(new QuizPojo(90,7,"12:00","12:15","12:30","12:15","Twelve Hours Fifteen Minute"));
        tempArrayList.add(new QuizPojo(180,15,"12:00","12:15","12:30","12:30","Twelve Hours thirty Minute"));
        tempArrayList.add(new QuizPojo(270,52,"1:45","2:45","12:45","1:45","One Hours Forty Five Minute"));
        tempArrayList.add(new QuizPojo(0,60,"1:30","2:00","2:30","2:00","Two O Clock"));
        tempArrayList.add(new QuizPojo(30,62,"1:10","2:05","2:30","2:05","Two Hours five Minute"));
        tempArrayList.add(new QuizPojo(120,70,"3:30","2:20","4:10","2:20","Two Hours Twenty Minute"));
        tempArrayList.add(new QuizPojo(210,77,"4:30","5:00","2:35","2:35","Two Hours thirty five Minute"));
        tempArrayList.add(new QuizPojo(300,85,"2:50","12:20","6:30","2:50","Two Hours Fifty Minute"));
        tempArrayList.add(new QuizPojo(0,90,"2:00","3:00","4:00","3:00","Three O Clock"));
        tempArrayList.add(new QuizPojo(60,95,"3:30","2:50","3:10","3:10","Three Hours Ten Minute"));
        tempArrayList.add(new QuizPojo(150,102,"3:25","4:15","5:20","3:25","Three Hours Twenty five Minute"));
        tempArrayList.add(new QuizPojo(240,110,"3:30","3:40","3:50","3:40","Three Hours forty Minute"));
        tempArrayList.add(new QuizPojo(330,117,"5:30","7:20","3:55","3:55","Three Hours Fifty five Minute"));

        tempArrayList.add(new QuizPojo(0,30,"1:00","2:10","3:30","1:00","One O Clock"));
        tempArrayList.add(new QuizPojo(60,35,"1:10","2:10","3:30","1:10","One Hours Ten Minute"));
        tempArrayList.add(new QuizPojo(120,40,"1:30","1:20","12:30","1:20","One Hours Twenty Minute"));
        tempArrayList.add(new QuizPojo(240,50,"12:20","2:00","1:40","1:40","One Hours Forty Minute"));
        tempArrayList.add(new QuizPojo(300,55,"1:50","3:10","7:15","1:50","One Hours Fifty Minute"));

        tempArrayList.add(new QuizPojo(0,120,"3:00","2:00","4:00","4:00","Four O Clock"));
        tempArrayList.add(new QuizPojo(30,122,"4:05","2:10","6:30","4:05","Four Hours Five Minute"));
        tempArrayList.add(new QuizPojo(150,132,"3:30","4:25","7:15","4:25","Four Hours Twenty five Minute"));
        tempArrayList.add(new QuizPojo(210,137,"2:30","6:00","4:35","4:35","Four Hours Thirty five Minute"));
        tempArrayList.add(new QuizPojo(270,142,"4:45","9:00","12:30","4:45","Four Hours Forty five Minute"));

        tempArrayList.add(new QuizPojo(0,150,"4:00","5:00","6:00","5:00","Five O Clock"));
        tempArrayList.add(new QuizPojo(90,157,"5:15","6:40","3:30","5:15","Five Hours Fifteen Minute"));
        tempArrayList.add(new QuizPojo(150,162,"7:30","5:25","9:30","5:25","Five Hours Twenty five Minute"));
        tempArrayList.add(new QuizPojo(210,167,"5:05","8:20","5:35","5:35","Five Hours Thirty five Minute"));
        tempArrayList.add(new QuizPojo(270,172,"5:45","9:20","12:30","5:45","Five Hours forty five Minute"));

        tempArrayList.add(new QuizPojo(0,180,"4:00","5:00","6:00","6:00","Six O Clock"));
        tempArrayList.add(new QuizPojo(60,185,"6:10","2:00","8:30","6:10","Six Hours Ten Minute"));
        tempArrayList.add(new QuizPojo(150,192,"7:40","6:25","5:30","6:25","Six Hours Twenty five Minute"));
        tempArrayList.add(new QuizPojo(240,200,"12:50","4:20","6:40","6:40","Six Hours Forty Minute"));
        tempArrayList.add(new QuizPojo(330,207,"6:55","11:30","6:20","6:55","Six Hours Fifty five Minute"));

        tempArrayList.add(new QuizPojo(0,210,"7:00","8:00","9:00","7:00","Seven O Clock"));
        tempArrayList.add(new QuizPojo(90,217,"7:15","5:00","3:20","7:15","Seven Hours Fifteen Minute"));
        tempArrayList.add(new QuizPojo(120,220,"1:30","7:20","2:30","7:20","Seven Hours Twenty Minute"));
        tempArrayList.add(new QuizPojo(180,225,"12:30","4:00","7:30","7:30","Seven Hours Thirty Minute"));
        tempArrayList.add(new QuizPojo(300,235,"7:50","12:20","6:40","7:50","Seven Hours Fifty Minute"));

        tempArrayList.add(new QuizPojo(0,240,"7:00","8:00","9:00","8:00","Eight O Clock"));
        tempArrayList.add(new QuizPojo(120,250,"8:20","4:00","6:30","8:20","Eight Hours Twenty Minute"));
        tempArrayList.add(new QuizPojo(150,252,"6:30","8:25","10:20","8:25","Eight Hours Twenty five Minute"));
        tempArrayList.add(new QuizPojo(300,265,"10:20","8:30","8:50","8:50","Eight Hours Fifty Minute"));
        tempArrayList.add(new QuizPojo(330,267,"8:55","11:50","6:20","8:55","Eight Hours Fifty five Minute"));

        tempArrayList.add(new QuizPojo(0,270,"7:00","8:00","9:00","9:00","Nine O Clock"));
        tempArrayList.add(new QuizPojo(60,275,"9:10","2:45","4:30","9:10","Nine Hours Ten Minute"));
        tempArrayList.add(new QuizPojo(180,285,"6:30","9:30","3:30","9:30","Nine Hours Thirty Minute"));
        tempArrayList.add(new QuizPojo(210,287,"7:40","12:10","9:35","9:35","Nine Hours Thirty five Minute"));
        tempArrayList.add(new QuizPojo(300,295,"9:50","11:20","8:35","9:50","Nine Hours Fifty Minute"));

        tempArrayList.add(new QuizPojo(0,300,"10:00","11:00","12:00","10:00","Ten O Clock"));
        tempArrayList.add(new QuizPojo(0,330,"10:00","11:00","12:00","11:00","Eleven O Clock"));

        // Later entries add more times for one, ten and eleven o'clock; list order has no effect,
        // because questions are picked at random.
        tempArrayList.add(new QuizPojo(90,37,"1:00","1:15","1:30","1:15","One Hours Fifteen Minute"));
        tempArrayList.add(new QuizPojo(180,45,"1:00","1:15","1:30","1:30","One Hours thirty Minute"));
        tempArrayList.add(new QuizPojo(60,305,"10:00","10:10","10:30","10:10","Ten Hours Ten Minute"));
        tempArrayList.add(new QuizPojo(120,310,"10:00","10:10","10:20","10:20","Ten Hours Twenty Minute"));
        tempArrayList.add(new QuizPojo(180,315,"10:00","10:10","10:30","10:30","Ten Hours thirty Minute"));
        tempArrayList.add(new QuizPojo(240,320,"10:40","11:40","10:30","10:40","Ten Hours Forty Minute"));
        tempArrayList.add(new QuizPojo(300,325,"10:50","11:50","12:30","10:50","Ten Hours Fifty Minute"));

        tempArrayList.add(new QuizPojo(240,350,"11:00","11:40","10:30","11:40","Eleven Hours Forty Minute"));
        tempArrayList.add(new QuizPojo(180,345,"11:00","11:10","11:30","11:30","Eleven Hours thirty Minute"));
        tempArrayList.add(new QuizPojo(60,335,"11:00","11:10","11:30","11:10","Eleven Hours Ten Minute"));
        return tempArrayList;
    }

    /**
     * The casts require the layout to supply ImageViews for the home icon and needles and
     * TextViews for the options and Next; any other view type throws ClassCastException here.
     */
    private void initialization() {
        mQuizHome = (ImageView) findViewById(R.id.iv_quiz_home);
        mMinuteNiddle = (ImageView) findViewById(R.id.iv_quiz_minute);
        mHourNiddle = (ImageView) findViewById(R.id.iv_quiz_hour);
        mOption1 = (TextView) findViewById(R.id.tv_option1);
        mOption2 = (TextView) findViewById(R.id.tv_option2);
        mOption3 = (TextView) findViewById(R.id.tv_option3);
        mNext = (TextView) findViewById(R.id.tv_next);
    }

    // Shows a random question, never the same one twice in a row
    private void createMyView()
    {
        // Undoes the previous right answer: all three options come back and Next is hidden until
        // the next good_job sound finishes.
        mOption1.setVisibility(View.VISIBLE);
        mOption2.setVisibility(View.VISIBLE);
        mOption3.setVisibility(View.VISIBLE);
        mNext.setVisibility(View.GONE);
        randomGenerator = new Random();
        // With the 60 entries built above, nextInt returns 0 to 59. An empty bank would make
        // nextInt throw IllegalArgumentException.
        int index = randomGenerator.nextInt(quizArrayList.size());
        // A repeat recurses to draw again. Each draw repeats with a chance of 1 in 60, so the
        // recursion stays shallow.
        if(myIndex!=index)
        {
            myIndex = index;
            QuizPojo myPojo = quizArrayList.get(index);
            // Rotations are set absolutely from the entry, so no angle from the previous question
            // carries over.
            mHourNiddle.setRotation(myPojo.getHourRotation());
            mMinuteNiddle.setRotation(myPojo.getMinuteRotation());
            mOption1.setText(myPojo.getOption1());
            mOption2.setText(myPojo.getOption2());
            mOption3.setText(myPojo.getOption3());
            myAnswer = myPojo.getAnswer();
        }
        else
        {
            createMyView();
        }
    }

    private void setToFullScreen() {
        ViewGroup rootLayout = (ViewGroup) findViewById(R.id.activity_quiz);
        // Immersive sticky mode lets a swipe show the bars briefly and then hides them again
        // without the app acting.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Every listener is this activity, so onClick tells the five views apart by id.
     */
    private void m_EventsMethod() {
        mOption1.setOnClickListener(this);
        mOption2.setOnClickListener(this);
        mOption3.setOnClickListener(this);
        mQuizHome.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches on view id; a click from any other view does nothing.
        int id = v.getId();
        if (id == R.id.iv_quiz_home) {
            onBackPressed();
        } else if (id == R.id.tv_option1) {
            // On a match, the two other options are hidden so only the right one stays, and
            // rightClick later reveals Next. On a miss, all three stay so the user can tap again.
            if(myAnswer.equals(mOption1.getText().toString()))
            {
                mOption2.setVisibility(View.GONE);
                mOption3.setVisibility(View.GONE);
                rightClick();
            }
            else {
                wrongClick();
            }
        } else if (id == R.id.tv_option2) {
            if(myAnswer.equals(mOption2.getText().toString()))
            {
                mOption1.setVisibility(View.GONE);
                mOption3.setVisibility(View.GONE);
                rightClick();
            }
            else {
                wrongClick();
            }
        } else if (id == R.id.tv_option3) {
            if(myAnswer.equals(mOption3.getText().toString()))
            {
                mOption1.setVisibility(View.GONE);
                mOption2.setVisibility(View.GONE);
                rightClick();
            }
            else {
                wrongClick();
            }
        } else if (id == R.id.tv_next) {
            // Next draws a new question, and createMyView restores the options and hides Next
            // again.
            createMyView();
        }
    }

    @Override
    public void onUtteranceCompleted(String s) {
        // Registered in onInit only when the UK language is available; when speech finishes it
        // moves straight to a new question.
        createMyView();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // setLanguage reports missing data or an unsupported language as return codes, not
            // exceptions, so they are checked here.
            int result = t1.setLanguage(Locale.UK);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Either failure shows a short toast and skips registering the utterance listener,
                // so progress then depends on the Next button alone.
                Toast.makeText(getApplicationContext(), "Language not supported",
                        Toast.LENGTH_SHORT).show();
            } else {
                t1.setOnUtteranceCompletedListener(this);
            }

        } else {
            // A failed engine start also only shows a toast; t1 stays assigned, so onDestroy still
            // calls shutdown on it.
            Toast.makeText(getApplicationContext(), "Init failed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume makes a new player each time, so this one is released whether or not it is
        // still playing.
        try {
            // Any IllegalStateException from release is caught and ignored, so onPause always
            // completes.
            mp_bg.release();
        }catch (IllegalStateException e) {

        }
    }

    @Override
    protected void onDestroy() {
        // t1 is always assigned in onCreate, which runs before onDestroy.
        super.onDestroy();
        // The speech engine holds a service connection until it is shut down.
        t1.shutdown();
    }

    private void wrongClick() {
        // A fresh player is made on every wrong tap. Each player releases itself in its own
        // completion callback, so the field is not needed to free it.
        mp_object = MediaPlayer.create(this,R.raw.wrong_click);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mp_object.start();
    }

    private void rightClick() {
        // Same pattern as wrongClick, but the completion callback also moves the quiz forward.
        mp_object = MediaPlayer.create(this,R.raw.good_job);
        mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // Next appears only after good_job has played to the end, so the user cannot
                // advance while it plays. Releasing the player first does not affect the views.
                mNext.setVisibility(View.VISIBLE);
            }
        });
        mp_object.start();
    }
}
