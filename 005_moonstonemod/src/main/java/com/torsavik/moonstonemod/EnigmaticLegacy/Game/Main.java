/*
 * Opens a 600×450 window showing a 20-pixel square that W, A, S and D move. Key presses change the
 * static position fields anInt and bInt. A daemon timer repaints every 50 ms, and paint draws the
 * square into a fresh off-screen image before copying it to the window in one step.
 */
package com.torsavik.moonstonemod.EnigmaticLegacy.Game;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Main extends JFrame{
    public static void main(String[] args) {
        Main bufferedFrame = new Main();//调用构造  ！！！！
        // The timer runs on a daemon thread, so it does not by itself keep the JVM alive; closing
        // the window exits the program.
        Timer timer = new Timer(true);//deamon：是否后台线程。
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                bufferedFrame.repaint();//父类方法。
            }
        }, 50, 50);
    }

    //无参构造
    public Main(){
        this.setSize(600,450);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setVisible(true);

        MyPanel myPanel = new MyPanel();
        this.add(myPanel);
        this.addKeyListener(myPanel);
    }

    //绘制的方法
    @Override
    public void paint(Graphics g){//将图像全部捕获，然后，画到Jframe窗口上。
        Image image = this.createImage(this.getWidth(),this.getHeight());//this就是Jframe，new了对象。
        drawCirlce(image.getGraphics(),300,225,130,6);
        g.drawImage(image,0,0,null);//往窗体画的。
    }
    public static int anInt =20;
    public static int bInt = 20;
    private void drawCirlce(Graphics g, int x, int y, int R, int r){
        g.fillRect(anInt,bInt,20,20);
        g.setColor(Color.RED);
    }

    class MyPanel extends JPanel implements KeyListener{
        @Override
        public void keyTyped(KeyEvent e) {

        }

        @Override
        public void keyPressed(KeyEvent e) {
            // Each press shifts the square by 4 pixels, with W and A moving it toward 0. There is
            // no bound, so the square can leave the window.
            if (e.getKeyCode()==KeyEvent.VK_W){bInt-=4;repaint();}
            if (e.getKeyCode()==KeyEvent.VK_A){anInt-=4;repaint();}
            if (e.getKeyCode()==KeyEvent.VK_S){bInt+=4;repaint();}
            if (e.getKeyCode()==KeyEvent.VK_D){anInt+=4;repaint();}
        }

        @Override
        public void keyReleased(KeyEvent e) {

        }
    }
}
