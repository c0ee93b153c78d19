/*
 * Holds an x/y position and an angle, which is 270 unless one is given.
 */
package com.kg.aa.crazyaa;

public class Circle {
    public float y;
    public float x;
    public int angle;
    public Circle(int a) {
        angle = a;
    }

    public Circle() {
        angle = 270;
    }
}
