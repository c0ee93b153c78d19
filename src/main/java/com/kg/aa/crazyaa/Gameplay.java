/*
 * Runs one level of a ring game on an Android Canvas: circles spin around a centre point while
 * queued circles are fired upward one at a time and join the ring when they land. All round state
 * lives in static fields, so setLevel, draw and the touch handlers share it with each other and
 * with flags in GameCanvas and MainActivity. setLevel builds the ring and the queue from the
 * per-level tables. draw is then called once per frame: it picks the level's rotation speed, lets
 * drawCircle rotate, draw and hit-test the ring, moves a fired circle, and checks for a win, a hit
 * or a timeout. onTouchEvent only raises touch, which draw consumes, and a round ends by switching
 * GameCanvas flags after a short pause.
 */
package com.kg.aa.crazyaa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

/**
 * Nearly all state is static and shared by every instance; an instance owns only the Paint and the
 * last hit box. A Gameplay must be constructed before setLevel, because setLevel reads sw and sh,
 * and as static floats these start at zero.
 */
public class Gameplay {



    /**
     * Queue of circles still to fire, one entry per shot. In this file only its size is read and
     * entries are removed from the front, so its length is the remaining count drawn beside the
     * queue.
     */
    static ArrayList<Integer>print_circle=new ArrayList<>( );
    /**
     * Circles now on the ring. drawCircle rotates, draws and hit-tests every entry each frame, and
     * each landed shot is appended, so the list grows by one per successful shot.
     */
    static  ArrayList<Circle>list=new ArrayList<>(  );
    /**
     * touch marks a circle in flight; isCollided is set only by a hit, gamestop by a hit or a
     * timeout and it turns the background red; isPause is the losing pause that stops rotation and
     * runs the fail countdown; isWinPause and winstopbool mark the winning pause;
     * isCollisionStopped turns hit-testing off once the queue is empty.
     */
    public static boolean touch,isCollided,isPause=false,isWinPause=false,isCollisionStopped=false,gamestop,winstopbool,isUpdate;
    /**
     * level is zero-based and the screen shows level+1. localscore counts landings in the current
     * round that earn points, and counter counts frames spent in the losing pause.
     */
    public static int level=0,localscore,counter;
    /**
     * sw and sh are the screen size; x_pos and y_pos are the centre of the circle at the head of
     * the queue; ringRadius is the ring's current radius, which shrinks while losing and grows
     * while winning.
     */
    public static float y_pos,x_pos,sw,sh,no,ringRadius;
    /**
     * Parallel to print_circle, entry for entry. setLevel fills it 0, 1, 0, 1 and so on, and from
     * level 330 the head entry chooses between the fast and the slow flight speed.
     */
    static ArrayList<Integer> type=new ArrayList<>(  );
    public static int randomvalue,randomColour;
    /**
     * Six colours filled by the constructor; randomColour picks one per level, and it is used for
     * both the ring and the queue.
     */
    static int colour[]=new int[6];
    /**
     * Only index 0 is used: the degrees added to every ring circle's angle on each rotating frame.
     * Positive values turn the ring counterclockwise on screen, negative values clockwise, and 0
     * holds it still. setLevel does not reset it, so the value carries over between levels.
     */
    static   int[] rotationcounter={1,2,3,4};
    static   Random rnd = new Random();
    /**
     * winstoptime is when the score page opens after a win, stoptime is when the losing pause
     * ends, and starttime is the next speed switch on timed-rotation levels; each is compared with
     * System.currentTimeMillis().
     */
    public static  long winstoptime,starttime=0,stoptime=0;
    /**
     * Countdown state for levels 250 to 329: extratime is the bonus for the level's range in
     * seconds, and gametime is the whole seconds left, as drawn in the centre disc.
     */
    public static  long levelStartTime,extratime,gametime,gamecurrenttime;
    public static boolean isTimeOver;
    /**
     * Circles to fire per level, indexed by level after setLevel clamps it to at most 399. A level
     * is won once all of them have landed without a hit.
     */
    static int shot_count[] = new int[]{
             6,5,8,7,9,7,8,9,10,7,8,8,9,12,10,11,11,11,12,15,10,11,12,10,11,12,13,14,15,13,12,11,12,10,12,
             5,8,9,11,11,6,10,15,9,8,8,15,16,16,6,17,18,8,9,
             10,8,
             6,9,4,9,10,8,7,11,10,9,8,7,6,17,17,16,15,14,13,12,11,10,9,8,7,6,7,8,9,10,11,12,13,14,15,16,17,18,6,7,8,9,10,9,15,16,17,13,15,8,9,10,11,15,16,10,11,12,20,19,10,15,14,21,12,
             10,12,15,12,12,10,14,12,10,12,13,11,10,12,9,10,11,10,12,10,11,9,13,12,10,11,9,
             10,8,9,10,11,12,13,14,16,10,11,12,11,10,
             7,8,9,10,10,8,11,9,
             7,12,21,21,18,18,24,15,28,28,27,27,17,
             12,15,15,16,15,14,13,12,11,9,10,15,21,16,15,14,11,12,15,23,22,23,23,15,16,17,18,19,17,15,8,10,10,13,12,15,12,19,9,10,15,12,
             15,14,18,15,11,16,24,11,24,13,20,10,21,2,20,3,18,14,9,12,10,13,11,15,12,16,24,15,15,18,19,
             15,
             17,17,16,17,15,15,16,17,11,12,13,14,15,16,17,10,12,13,13,15,11,12,11,15,9,13,10,11,8,11,9,13,13,15,
             12,
             5,6,7,8,6,9,5,10,8,9,9,10,10,11,11,9,9,8,
             15,
             12,11,10,12,10,
             13,8,
             7,6,7,14,14,12,12,13,13,18,20,18,
             5,
             6,7,8,7,6,5,4,3,
             5,6,7,8,9,7,5,6,9,8,7,6,5,4,7,6,5,6,4,7,9,8,6,5,
             8,10,12,11,15,
             13,14,
             7,8,7,6,8,9,6,7,8,5,7,6,5,6,5,7,8,9,7,5,6,9,9,6,5,8,14,7,8,11
    };
    /**
     * Circles already on the ring when a level starts, indexed like shot_count; setLevel spaces
     * this many evenly around the ring.
     */
    static int[] inital_count=new int[]{
            1,2,6,3,5,8,7,8,5,6,7,8,
            1,4,5,5,6,5,3,4,4,4,5,6,4,5,5,5,4,5,
            3,
            7,6,8,8,3,4,8,6,7,8,7,6,5,4,6,6,6,4,3,4,4,7,6,5,6,
            5,5,5,5,4,4,1,3,2,7,4,3,4,5,3,4,5,4,5,5,
            6,
            4,5,4,5,6,5,4,3,5,4,5,6,3,2,3,4,3,1,6,7,7,6,7,6,
            4,5,8,8,3,4,5,6,2,3,6,4,5,2,3,6,4,5,2,3,6,4,5,6,2,
            4,
            3,6,4,5,4,
            6,7,4,5,6,7,8,5,6,4,7,5,4,5,6,7,
            6,8,
            5,5,4,4,4,3,4,5,4,5,
            8,9,10,6,5,4,3,8,4,5,4,
            4,7,7,9,9,4,5,1,1,2,2,
            5,5,6,3,3,4,5,
            5,4,5,
            5,10,4,1,3,
            3,
            4,10,10,9,1,2,3,3,5,6,7,6,6,7,7,8,7,7,8,6,8,5,6,6,6,7,6,8,7,6,
            4,
            11,6,3,11,2,13,4,15,5,17,6,17,
            5,7,5,6,5,7,8,4,3,
            5,
            2,8,7,7,
            5,6,4,5,6,4,5,5,4,5,7,6,4,5,
            5,6,5,4,5,6,7,5,6,7,8,9,10,4,5,6,5,4,6,
            5,3,4,5,6,8,9,8,7,
            6,7,6,
            4,5,5,4,4,5,5,4,4,
            5,
            2,3,3,4,4,6,7,8,8,10,10,
            5,5,7,6,5,6,5,2,3,4,6,8,10,
            4,8,
            10,
            6,8,6,6,8,
            7,5,7,5,8,6,8,6,10,
            8,
            12,
            7,8,12,8,10,6,7,12,6,8,5,6,7,8,6,7,5,6,8,6,
            12,
            7,9,7,
            9,6,
            11,10,9,7,13,13,17,14,13,9,11,10,7,11,6,7,5,6,7,6,
            2,5
    };
    /**
     * Hit box of the flying circle. It is rebuilt for every ring circle because RectF.intersect
     * overwrites it with the overlap whenever the two boxes meet.
     */
    RectF dst1;
    Paint paint;
    /**
     * Writes the screen size into the static fields and fills the palette; since the fields are
     * static, the size from the most recent instance is the one setLevel and draw use.
     */
    public Gameplay(float sw,float sh) {
        this.sw=sw;
        this.sh=sh;
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        colour[0]=Color.argb(255,252,160,0);
        colour[1]=Color.argb(255,255, 0, 0);
        colour[2]=Color.argb(255,0,255,240);
        colour[3]=Color.argb(255,156,0,255);
        colour[4]=Color.argb(255,0,12,255);
        colour[5]=Color.argb(255,13, 71, 108);

    }

    /**
     * Prepares a level from the tables: shot_count[level] queued shots and inital_count[level]
     * circles already on the ring. Circles are only appended here, so list, print_circle and type
     * need to be emptied before each call or leftovers from the last round stay.
     */
    public static void setLevel() {
        // The ring radius starts at 40% of the width, and the queue head sits at the horizontal
        // centre, 78% of the way down. Example: on a 1080 by 1920 screen the radius is 432 px and
        // the head starts at (540, 1497.6).
        ringRadius=sw*0.4f; x_pos=sw*0.5f;
        no=y_pos=sh*0.78f;
        // Clears the end-of-round flags so that rotation, hit-testing and the countdown run again;
        // isPause, isCollided and touch are left as they are.
        isCollisionStopped=false;gamestop=false;isWinPause=false;winstopbool=false;isTimeOver=false;counter=0;
          // Clamps the table index so that a level past the last one reads entry 399 instead of
          // going past the arrays.
          level=(level>399) ?  399 : level;
        for (int j=0;j<inital_count[level];j++){
            // Integer division spaces the circles evenly: with 3 circles the values passed are
            // 120, 240 and 360; with 4 they are 90, 180, 270 and 360.
            list.add(new Circle(360*(j+1)/inital_count[level]));
        }
        // One queue entry per shot, with type alternating 0 and 1 by position; the head's type
        // only matters from level 330.
        for (int i = 0; i < shot_count[level]; i++) {
            print_circle.add(i);
            type.add(i%2);
        }
        // levelStartTime is the start time for the countdown levels; the remaining seconds are
        // counted from it.
        levelStartTime = System.currentTimeMillis();
        randomvalue=rnd.nextInt(3);
        // One colour from the palette for the whole level, shared by the ring and the queue.
        randomColour=rnd.nextInt(colour.length);
    }
    /**
     * Draws the ring for one frame and tests the flying circle against each ring circle;
     * circlerotation false skips this frame's rotation step, which draw uses on the frame a timed
     * level changes speed. It also runs the losing pause: after 50 frames the ring shrinks, and
     * once stoptime passes it switches GameCanvas to the level-failed screen.
     */
    public void drawCircle(Canvas canvas,boolean circlerotation){
        try {
            if (isPause){
                counter++;
                    // The ring shrinks by 1% of the width per frame and stops once it is below 2%,
                    // so the circles fold in toward the centre; from 0.40 of the width it takes
                    // about 39 steps to stop.
                    if(counter>50 && ringRadius>=0.02f*sw){
                        ringRadius=ringRadius-0.01f*sw;
                    }
                    if(System.currentTimeMillis()>stoptime){
                       // Hands control to the level-failed screen. localscore is cleared, so
                       // landings in a failed round add no points.
                       GameCanvas.Gameplayboolean=false; GameCanvas.Levelfailboolean=true; localscore=0;counter=0;touch=false;
                    }
                }

            // Each circle's screen position is recomputed from its angle every frame, so changing
            // angle is enough to move it.
            for (int i=0;i<list.size();i++){
                // No rotation during either pause, so the ring stops at a hit and during the win
                // animation.
                if (circlerotation&&!isPause&&!isWinPause)
                    list.get(i).angle =list.get(i).angle + rotationcounter[0];
                // Polar to screen position around the centre (0.5w, 0.4h); y is subtracted because
                // screen y grows downward. Example: angle 90, ringRadius 400 puts the circle 400 px
                // above the centre.
                list.get(i).x =canvas.getWidth()* 0.5f + (float)(ringRadius * Math.cos(list.get(i).angle * Math.PI / 180));
                list.get(i).y =canvas.getHeight() * 0.4f - (float)(ringRadius * Math.sin(list.get(i).angle * Math.PI / 180));
                paint.setStrokeWidth(0.0035f*sw);
                paint.setARGB(255,13,71,108);
                // A spoke from each circle to the ring centre, in the same dark blue as the disc
                // on timed levels.
                canvas.drawLine(list.get(i).x,list.get(i).y,canvas.getWidth()* 0.5f, canvas.getHeight() * 0.4f, paint);
                paint.setColor(colour[randomColour]);
                // The radius is 2% of the canvas height, which matches the hit boxes below when
                // the canvas height equals sh.
                canvas.drawCircle(list.get(i).x,list.get(i).y, (canvas.getHeight() * 0.02f),paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(0.03f*GameCanvas.screenWidth);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("",list.get(i).x,list.get(i).y+sw*0.017f,paint);
                // Square hit box around this ring circle, 4% of sh on each side.
                RectF dst2=new RectF(list.get(i).x-sh*0.02f,list.get(i).y-sh*0.02f,list.get(i).x +sh*0.02f,
                        list.get(i).y+sh*0.02f);
                // Hit-testing stops once the queue is empty, so nothing during the win animation
                // can count as a hit.
                if (!isCollisionStopped){
                    dst1=new RectF(x_pos-sh*0.02f,y_pos-sh*0.02f,x_pos+sh*0.02f,
                            y_pos+sh*0.02f);
                    // The boxes meet when the two centres are less than 4% of sh apart on both
                    // axes. Example: with sh 1920, that means closer than 76.8 px horizontally and
                    // also vertically.
                    if(dst1.intersect(dst2)){
                        isCollided=true;gamestop=true;
                        // stoptime is set only on the first hit; later overlaps in the same pause
                        // keep the 1200 ms deadline.
                        if (!isPause){
                            stoptime=System.currentTimeMillis()+1200;isPause=true;
                        }
                    }
                }
            }
        }catch (Exception e){
        }
    }
    /**
     * Draws one full frame and advances the round. Each call is one tick, and every speed and step
     * here is counted per call, so the frame rate sets how fast things move on screen.
     */
    public void draw(Canvas canvas) {
        try {
            // Green only while winning and not in the losing pause; after a hit or a timeout the
            // background is light red, otherwise it is white.
            if (isPause||!winstopbool) {
                if(gamestop) {
                    canvas.drawColor(Color.rgb(255,107,107));
                    // From level 250 a faint level label, alpha 30 of 255, sits behind the play
                    // area.
                    if (level>=250&&level<=400)
                    {
                        paint.setARGB(30,0,0,0);
                        paint.setTextSize(sh*0.08f);
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText("Level",sw*0.35f, sh*0.65f, paint);
                        canvas.drawText(String.valueOf(level+1),sw*0.65f, sh*0.65f, paint);
                    }
                }else {
                    canvas.drawColor(Color.rgb(255,255,255));
                    if (level>=250&&level<=400)
                    {
                        paint.setARGB(30,0,0,0);
                        paint.setTextSize(sh*0.08f);
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText("Level",sw*0.35f, sh*0.65f, paint);
                        canvas.drawText(String.valueOf(level+1),sw*0.65f, sh*0.65f, paint);
                    } }
            } else {
                canvas.drawColor(Color.GREEN);
            }
            // rotation per level range; timed ranges switch between two speeds whenever starttime runs out
            if (level%2==0){
                if (level<=6){
                    rotationcounter[0] = -1;
                    drawCircle(canvas,true);
                }
                else if (level>=8&&level<=20)
                { rotationcounter[0] = 2;
                    drawCircle(canvas,true);
                }
                else if (level>=22&&level<=30){
                    // Example: levels 22 to 30 alternate between 1 degree per frame
                    // counterclockwise and 2 degrees clockwise, switching every 3000 ms.
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+3000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=32&&level<=48){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+2000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=50&&level<=64)
                {
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=66&&level<=82){

                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+500;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=84&&level<=102){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+2000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=104&&level<=116){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+500;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=118&&level<=126){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=128&&level<=136){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=138&&level<=146){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=148&&level<=160){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=162&&level<=170){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=172&&level<=180){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = 1;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=182&&level<=190){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=192&&level<=200){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=202&&level<=210){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+4000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=212&&level<=220){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+3000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=222&&level<=230){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+700;
                        // A speed of 0 holds the ring still, so these levels alternate between
                        // standing still and 1 degree per frame every 700 ms.
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 0;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=232&&level<=240){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+300;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 0;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }

                }
                else if (level>=242&&level<=248){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+3000;
                        if(rotationcounter[0] == -2){ rotationcounter[0] = 3;  }else{rotationcounter[0] = -2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=250&&level<=260){
                    // Fixed-speed ranges set their speed on every frame, so any value left by a
                    // timed level is overwritten at once.
                    rotationcounter[0] = 2;
                    drawCircle(canvas,true);
                }
                else if (level>=262&&level<=270){
                    rotationcounter[0] = 3;
                    drawCircle(canvas,true);
                }
                else if (level>=272&&level<=280){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+300;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 0;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=282&&level<=290){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+500;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=292&&level<=300){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == -2){ rotationcounter[0] = 3;  }else{rotationcounter[0] = -2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=302&&level<=310){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+50;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=312&&level<=320){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == -2){ rotationcounter[0] = 3;  }else{rotationcounter[0] = -2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=322&&level<=330){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=332&&level<=340){
                    rotationcounter[0] = -1;
                    drawCircle(canvas,true);
                }
                else if (level>=342&&level<=350){
                    rotationcounter[0] = 2;
                    drawCircle(canvas,true);
                }
                else if (level>=352&&level<=360){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=362&&level<=370){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1500;
                        if(rotationcounter[0] == -1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = -1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=372&&level<=380){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1500;
                        if(rotationcounter[0] == -1){ rotationcounter[0] = 3;  }else{rotationcounter[0] = -1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=382&&level<=390){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=392&&level<=400){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+300;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
            }
            else {
                // Levels 0 to 7 are split by parity, with even levels at -1 and odd levels at 1,
                // so consecutive levels turn in opposite directions.
                if (level<=7) {
                    rotationcounter[0] = 1;
                    drawCircle(canvas,true);
                }
                else if (level>=9&&level<=21)
                { rotationcounter[0] = -2;
                    drawCircle(canvas,true);
                }
                else if (level>=23&&level<=31){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=33&&level<=49){

                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=51&&level<=65)
                {
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = 1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=67&&level<=83){

                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+500;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -3;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=85&&level<=103){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+200;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=105&&level<=117){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+500;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=119&&level<=127){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=129&&level<=137){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=139&&level<=147){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=149&&level<=161){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=163&&level<=171){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+5000;
                        if(rotationcounter[0] == -1){ rotationcounter[0] = 1;  }else{rotationcounter[0] = -1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=173&&level<=181){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == -2){ rotationcounter[0] = 1;  }else{rotationcounter[0] = -2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=183&&level<=191){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=193&&level<=201){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = 3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=203&&level<=211){
                    rotationcounter[0] = -2;
                    drawCircle(canvas,true);
                }
                else if (level>=213&&level<=221){
                    rotationcounter[0] = -3;
                    drawCircle(canvas,true);
                }
                else if (level>=223&&level<=231){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        // The longest period in either table: each speed lasts 13 seconds.
                        starttime=System.currentTimeMillis()+13000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=233&&level<=241){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+4000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -3;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=243&&level<=249){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+8000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=251&&level<=261){
                    rotationcounter[0] = -2;
                    drawCircle(canvas,true);
                }
                else if (level>=263&&level<=271){
                    rotationcounter[0] = -3;
                    drawCircle(canvas,true);
                }
                else if (level>=273&&level<=281){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+8000;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=283&&level<=291){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+700;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = 1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=293&&level<=299){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = 3;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=301&&level<=309){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+50;
                        if(rotationcounter[0] == 1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = -1; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=311&&level<=319){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = 3;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=321&&level<=329){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == -1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = -3; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=331&&level<=339){
                    rotationcounter[0] = 1;
                    drawCircle(canvas,true);
                }
                else if (level>=341&&level<=349){
                    rotationcounter[0] = -2;
                    drawCircle(canvas,true);
                }
                else if (level>=351&&level<=359){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1000;
                        if(rotationcounter[0] == -2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = -2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=361&&level<=369){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+500;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=371&&level<=379){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+1500;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -4;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=381&&level<=389){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+4000;
                        if(rotationcounter[0] == 2){ rotationcounter[0] = -1;  }else{rotationcounter[0] = 2; }
                    }else{ drawCircle(canvas,true); }
                }
                else if (level>=391&&level<=399){
                    if (starttime < System.currentTimeMillis()){
                        drawCircle(canvas,false);
                        starttime=System.currentTimeMillis()+250;
                        if(rotationcounter[0] == -1){ rotationcounter[0] = -2;  }else{rotationcounter[0] = -1; }
                    }else{ drawCircle(canvas,true); }
                }
            }
            // Draws the queue downward from the head, one circle every 15% of the width. Every
            // position is offset from y_pos, so the whole queue moves up with the circle in
            // flight.
            for (int n=0;n<print_circle.size();n++){
                paint.setColor(colour[randomColour]);
                if (type.get(n)%2==0){
                    canvas.drawCircle(x_pos,y_pos+(n*sw*0.150f),(sh*0.02f),paint);
                }else {
                    canvas.drawCircle(x_pos,y_pos+(n*sw*0.150f),(sh*0.02f),paint);
                }
            }
            paint.setColor(Color.WHITE);
            paint.setTextSize(sw*0.030f);
            paint.setTextAlign(Paint.Align.CENTER);

            // The count labels start at 78.8% of the height and step by 14.7% of the width. They
            // are not tied to y_pos, so they stay put while a circle flies, and the top label is
            // the number of circles left. Example: with 3 left, the labels read 3, 2, 1 from top
            // to bottom.
            float c_y=sh*0.788f;
            for(int i=print_circle.size();i>0;--i)
            {
                canvas.drawText(i+"",x_pos,c_y,paint);
                c_y=c_y+sw*0.147f;
            }
            // A fired circle climbs each frame while it is below 66% of the height, and lands on
            // the first frame after it passes that mark.
            if (touch) {
                // Example: from 0.778 of the height, at 4% per frame, it goes 0.738, 0.698, 0.658
                // and lands on the next frame.
                if (y_pos>(((0.76f*sh)-(0.10f*sh)))){
                    // From level 330, a head circle of type 0 climbs at only 0.9% of the height
                    // per frame, about 14 frames instead of 3; type 1 keeps the normal speed.
                    if(level>=330)
                    {
                        if(type.get(0)==1)
                        {
                            y_pos=  y_pos-(sh*0.040f);
                        }
                        else
                        { y_pos=  y_pos-(sh*0.009f);
                        }
                    }
                    else
                    { y_pos=  y_pos-(sh*0.040f); }
                }else {
                    // Landing: the next circle moves to the head position, and the head entries of
                    // print_circle and type are removed together so the two lists stay parallel.
                    // touch is cleared, so the next tap fires the next circle.
                    y_pos=  sh*0.778f;
                    print_circle.remove(0);
                    type.remove(0);
                    touch = false;
                    isUpdate=true;
                    // Scores only when the level being played is the highest unlocked one, so
                    // replaying an earlier level earns nothing.
                    if (MainActivity.user_level==level+1){
                        localscore++;
                    }
                    // The landed circle joins the ring, so from now on it spins with the others
                    // and later shots are tested against it.
                    list.add(new Circle());
                }
            }
            // Win check: the queue is empty and no hit happened. The block runs on every frame
            // from then on, keeping touch and hit-testing off until the score page opens.
            if (print_circle.size()==0&&!isCollided){
                isCollisionStopped=true;touch = false;
                // winstoptime is set only on the first winning frame, because isWinPause becomes
                // true just after; the scoreboard then appears 800 ms later instead of the
                // deadline moving forward every frame.
                if (!isWinPause){  winstoptime=System.currentTimeMillis()+800; }
                // As long as no loss is showing, the ring expands by 5% of the width each frame as
                // the win animation.
                winstopbool=true;isWinPause=true;if(!gamestop){  ringRadius=  ringRadius + 0.05f*sw; }
                if(System.currentTimeMillis()>winstoptime){
                    // Switches GameCanvas from the game screen to the score page, and the level
                    // counters below are updated in the same frame.
                    GameCanvas.Gameplayboolean=false; GameCanvas.Scorepageboolen=true;
                    // The new level is stored first, then user_level is raised to level+1 when
                    // passed, and held at 399 when that gives 400. After the last level, level is
                    // 400 and user_level 401; setLevel clamps the index to 399 before it reads the
                    // level tables.
                    level=level+1;MainActivity.point+=localscore;localscore=0;
                    level=(level==399) ? 399 : level;
                    // Example: finishing level 4 with user_level 5 makes level 5, and since 5 > 4,
                    // user_level becomes 6. Replaying level 2 then makes level 3, which is not
                    // above 5, so user_level stays 6.
                    if (level >MainActivity.user_level-1){ MainActivity.user_level=level+1;  }
                    MainActivity.user_level=(MainActivity.user_level==400)? 399 :MainActivity.user_level ;
                }
            }
            // Levels 250 to 329 are timed and show the seconds left in a dark blue centre disc;
            // all other levels show the level number in a black disc.
            if ((level>249)&&(level<330))
            {
                if((level>=249)&&(level<=329))
                {
                    paint.setARGB(255,13, 71, 108);
                    canvas.drawCircle(sw*0.5f, sh*0.40f,sw*0.15f,paint);
                    // Bonus seconds per range. The countdown starts at extratime plus 5: 20 s for
                    // levels 250 to 271, 25 s for 272 to 281, 20 s for 282 to 291, and 15 s from
                    // 292.
                    if(level>=250&&level<=261)
                    {
                        extratime=15;
                    }
                    else if(level>=262&&level<=271)
                    {
                        extratime=15;
                    }
                    else if(level>=272&&level<=281)
                    {
                        extratime=20;
                    }
                    else if(level>=282&&level<=291)
                    {
                        extratime=15;
                    }
                    else if(level>=292&&level<=299)
                    {
                        extratime=10;
                    }
                    else if(level>=300&&level<=309)
                    {
                        extratime=10;
                    }
                    else if(level>=310&&level<=319)
                    {
                        extratime=10;
                    }
                    else if(level>=320&&level<=330)
                    {
                        extratime=10;
                    }
                    if (!isPause&&!isWinPause){
                        gamecurrenttime=System.currentTimeMillis();
                        // Seconds left = extratime + 5 minus whole seconds since levelStartTime.
                        // Example: extratime 15 with 7.4 s elapsed gives 20 - 7 = 13. It is frozen
                        // during either pause.
                        gametime= extratime + 5-((gamecurrenttime-levelStartTime )/1000);

                    }

                    // Time is up: this takes the same losing path as a hit, with gamestop for the
                    // red background and a 1700 ms pause before drawCircle opens the failed
                    // screen. Clearing touch stops a circle in flight where it is.
                    if(gametime==0)
                    {
                        gamestop=true;
                        if (!isPause)
                        {
                            stoptime=System.currentTimeMillis()+1700;isPause=true;
                        }
                        touch = false;
                    }


                    paint.setColor(Color.WHITE);
                    paint.setTextSize(0.15f*sw);
                    // Only values from 0 to 40 are drawn. gametime is always whole seconds because
                    // the elapsed milliseconds are divided as long values.
                    if((gametime>=0) && (gametime<=40))
                    {

                        canvas.drawText(String.valueOf(gametime),sw*0.5f, sh*0.43f, paint);
                    }
                }
            }
            else
            {
                         // Untimed levels show the one-based level number in a black disc at the
                         // ring centre.
                         paint.setColor(Color.BLACK);
                         canvas.drawCircle(sw*0.50f, sh*0.40f,sw*0.15f,paint);
                         paint.setTextAlign(Paint.Align.CENTER);
                         paint.setColor(Color.WHITE);
                         paint.setTextSize(sw*0.15f);
                        canvas.drawText(String.valueOf(level+1),sw*0.49f, sh*0.43f, paint);
            }
        }catch (Exception e){
        }
    }
    /**
     * Only ACTION_DOWN counts, so a tap fires at most one circle; moves and releases are ignored,
     * and any exception is dropped.
     */
    public void onTouchEvent(MotionEvent e){
        try {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                touched(e.getX(), e.getY());
            }
        }catch (Exception e1){

        }
    }
    /**
     * A tap anywhere inside the sw by sh area fires, except during the losing pause. A second tap
     * while a circle is flying changes nothing, because touch is already true.
     */
    private void touched(float tx,float ty){
        if((tx>=0 && tx<=sw) && (ty>=0 && ty<=sh) && (!isPause)){
            touch = true;
        }
    }
}
