/*
 * Top-level libGDX game that owns the current screen and switches between the main menu, settings,
 * highscores, three help screens and the play screen. create loads assets and preferences, resets
 * the static rank lists, starts music and shows the main menu. Each asignar method then pauses and
 * disposes the current screen, toggles ads through the request handler and installs a new screen.
 * Scores reach the preferences on dispose and the optional action resolver through saveScore.
 */
package com.lorneren.falldown;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.lorneren.falldown.entidad.GlobalScore;
import com.lorneren.falldown.pantalla.MenuPrincipal;
import com.lorneren.falldown.pantalla.ScreenGameBox2d;
import com.lorneren.falldown.pantalla.ScreenHelp1;
import com.lorneren.falldown.pantalla.ScreenHelp2;
import com.lorneren.falldown.pantalla.ScreenHelp3;
import com.lorneren.falldown.pantalla.ScreenHighscores;
import com.lorneren.falldown.pantalla.ScreenSettings;

import java.util.ArrayList;
import java.util.List;

public class RapidRollGame extends Game {
	/**
	 * Running score, added to the preferences and saved when the game is disposed.
	 */
	public int score = 0;
	public int stage = 1;
	public static int maxstage=18;
	/**
	 * Platform bridge used here only to toggle ads; it must be non-null before any screen switch.
	 */
	public IActivityRequestHandler myRequestHandler;
    public ActionResolver scoreloopActionResolver;
    public static List<GlobalScore> scoreloopDailyRanks;
    public static List<GlobalScore> scoreloopGlobalRanks;
    public static int scoreloopRank;
    /**
     * Submits to board 0, and does nothing when no resolver was set.
     */
    public void saveScore(int score)
    {
    	if(scoreloopActionResolver!=null)
    		scoreloopActionResolver.submitScore(0, score);
    }
    public void refreshScores()
    {
    	if(scoreloopActionResolver!=null)
    		scoreloopActionResolver.refreshScores();
    }
	/**
	 * The screen last passed to setScreen, kept so the next switch can pause and dispose it; it is
	 * null until create runs, so no switch may come before that.
	 */
	Screen screen;	
	public RapidRollGame(IActivityRequestHandler handler){
		this.myRequestHandler = handler;	
	}

	@Override
	public void create() {
		Assets.load();
		Preference.load();
		scoreloopDailyRanks= new ArrayList<GlobalScore>();
		scoreloopGlobalRanks = new ArrayList<GlobalScore>();
		Assets.playMusic();
		
		this.screen = new MenuPrincipal(this);
		setScreen(this.screen);
        
		
	}
	
	public void asignar_pantalla_inicial()
	{
		this.screen.pause();
		this.screen.dispose();
		myRequestHandler.showAds(true);
		this.screen= new MenuPrincipal(this);
		setScreen(this.screen);
		
		
	}
	public void asignar_pantalla_highscores()
	{
		this.screen.pause();
		this.screen.dispose();
		myRequestHandler.showAds(true);
		this.screen= new ScreenHighscores(this);
		setScreen(this.screen);
		
		
	}	
	public void asignar_pantalla_settings()
	{
		this.screen.pause();
		this.screen.dispose();
		myRequestHandler.showAds(true);
		this.screen= new ScreenSettings(this);
		setScreen(this.screen);
		
		
	}	
	/**
	 * Switches to the play screen, the one switch that hides ads instead of showing them.
	 */
	public void asignar_pantalla()
	{
		this.screen.pause();
		this.screen.dispose();		
		myRequestHandler.showAds(false);
		this.screen= new ScreenGameBox2d(this);
		setScreen(this.screen);
		
		
	}
	public void asignar_pantalla_help1()
	{
		this.screen.pause();
		this.screen.dispose();		
		myRequestHandler.showAds(true);
		this.screen= new ScreenHelp1(this);
		setScreen(this.screen);
		
		
	}
	
	public void asignar_pantalla_help2()
	{
		this.screen.pause();
		this.screen.dispose();		
		myRequestHandler.showAds(true);
		this.screen= new ScreenHelp2(this);
		setScreen(this.screen);
		
		
	}
	
	public void asignar_pantalla_help3()
	{
		this.screen.pause();
		this.screen.dispose();		
		myRequestHandler.showAds(true);
		this.screen= new ScreenHelp3(this);
		setScreen(this.screen);
		
		
	}
	@Override
	public void dispose() {
		// The score is stored and saved before the screen is released and the app exits.
		Preference.addScore(score);
		Preference.save();
		this.screen.dispose();
		Gdx.app.exit();
	}	
}
