/*
 * Gameplay screen where a ball drops onto moving bars. Each frame render clears the screen, runs
 * update for the current gamestate, draws the background and then calls present for the same
 * state, so both dispatch on one integer state: ready, running, paused, over or end-of-level.
 * Running moves the ball and bars, sends bars that pass y 12.5 back to y 0.5, rests the ball on
 * the bar it lands on, clamps it to the play area and reads tap, key and tilt input. Falling below
 * the bottom costs a life and respawns the ball on the lowest bar, or ends the game on the last
 * life.
 */
package com.lorneren.falldown.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.Preference;
import com.lorneren.falldown.RapidRollGame;
import com.lorneren.falldown.entidad.Ballpoder;
import com.lorneren.falldown.entidad.Barra;
import com.lorneren.falldown.entidad.Bomba;
import com.lorneren.falldown.entidad.Canica;
import com.lorneren.falldown.entidad.Vidaextra;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScreenGame implements Screen{
	
	private RapidRollGame gamelocal;
	String debug;
	float timeelapsed;
	/**
	 * Guicam uses 10 by 15 world units for sprites and touch tests; Guicam2 uses 320 by 480 units
	 * and only positions font text.
	 */
	OrthographicCamera Guicam,Guicam2;
	public Rectangle pauselimites, resumelimites, playagainlimites, quitlimites, backlimits, gameoverlimites;
	Rectangle izquierdaBounds,derechaBounds;
	Intersector intersector;
	private SpriteBatch batch;
	private SpriteBatch batchfont;
	private Canica canica;
	/**
	 * Static, so shared by every instance; the constructor resets them, and pause and resume swap
	 * the symbol between the play and pause images.
	 */
	public static TextureAtlas.AtlasRegion bola, playpausesymbol;
	public final List<Bomba> bombas;
	public final List<Ballpoder> ballspoder;
	public final List<Vidaextra> vidasextra;
	public final List<Barra> barras;
	public final Random rand;
	Vector3 touchpoint;
	Vector2 gravedad;
	int vidas;
	String strStage;
	boolean powerenabled=false;
	public ScreenGame(RapidRollGame game){
		gamelocal=game;
		debug="hoa";
		timeelapsed=0;
		Guicam = new OrthographicCamera(10, 15);
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(160, 240, 0);
		Guicam.position.set(5, 7.5f, 0);
		bola = Assets.bluemarble;
		playpausesymbol = Assets.pausesymbol;
		pauselimites = new Rectangle(8.8f, 13.5f, 1.5f, 1.2f);
		resumelimites = new Rectangle(1,4,9,10.5f);
		playagainlimites = new Rectangle(3, 6,4, 1);
		quitlimites = new Rectangle(7.5f,1,2,2);
		backlimits = new Rectangle(0.5f,1,2,2);
		
		// Steering zones are the left and right halves of the lower 10 units of the screen; the
		// pause box starts at y 13.5, outside both, so tapping pause never steers.
		izquierdaBounds = new Rectangle(0,0,5,10);
		derechaBounds = new Rectangle(5, 0, 5, 10);
		intersector = new Intersector();
		
		batch = new SpriteBatch();
		batchfont = new SpriteBatch();
		// This start position is replaced at the end of the constructor by the spot above the
		// lowest bar.
		canica = new Canica(5-0.35f, 3-0.64f);
		bombas = new ArrayList<Bomba>();
		ballspoder=  new ArrayList<Ballpoder>();
		vidasextra=  new ArrayList<Vidaextra>();
		barras = new ArrayList<Barra>();
		rand=new Random();
		touchpoint= new Vector3();
		gravedad=new Vector2(0, -10);
		
		vidas=3;
		strStage="Stage "+gamelocal.stage;
		
		barras.add(new Barra(0.5f,2.5f,2));
		barras.add(new Barra(1.0f,4.5f,2));
		barras.add(new Barra(2.0f,6.5f,2));
		barras.add(new Barra(4.0f,8.5f,2));
		barras.add(new Barra(2.0f,10.5f,2));
		barras.add(new Barra(2.0f,12.5f,2));
		
		// Field initialisers run before the constructor body, so minx and miny already hold 1000
		// here; with the bars above, the lowest is at y 2.5, x 0.5, so the ball starts at x 1.5
		// and y 2.5 plus the bar height.
		for(int j=0;j<barras.size();j++){
			Barra barrita = barras.get(j);
			if(barrita.limites.y<miny){
				miny=barrita.limites.y;
				minx=barrita.limites.x;
			}
			
		}
		canica.SetY(miny+Barra.BARRA_ALTO);
		canica.SetX(minx+2f/2);
	}
	float minx=1000;
	float miny=1000;
	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
        Guicam.update();
        batch.setProjectionMatrix(Guicam.combined);
        Guicam2.update();
        batchfont.setProjectionMatrix(Guicam2.combined);
        // State logic runs before any drawing, so present shows this frame's result.
        update(deltaTime);
        batch.begin();
        batch.disableBlending();
        batch.draw(Assets.background, 0, 0, 10, 15);
        batch.end();
        present();
        
	}
	final static int ISGAME_RUNING = 1;
	final static int ISGAME_PAUSED = 2;
	final static int ISGAME_OVER  =  3;
	final static int ISGAME_READY =  4;
	final static int ISGAME_ENDLEVEL =  5;
	/**
	 * The screen starts in ISGAME_READY and waits for a tap before anything moves.
	 */
	public int gamestate=ISGAME_READY;
	public void update(float deltaTime){
		switch(gamestate){
		case ISGAME_RUNING:
			updateruning(deltaTime); break;
		case ISGAME_PAUSED:
			updatepaused(); break;
		case ISGAME_OVER:
			updategameover(); break;
		case ISGAME_READY:
			updategameready(); break;
		case ISGAME_ENDLEVEL:
			updateendlevel(); break;			
		}
	}
	public void updateruning(float deltaTime){
		canica.update(deltaTime);
		
		int j=0;
		// Horizontal speed is cleared after canica.update has used it, so the ball keeps moving
		// sideways next frame only if some input below sets it again.
		canica.CANICA_VELOCIDAD=0;
		// Looping from the end means a bar removed at index j and appended to the end is not
		// visited again this pass, since every index after j was already handled; recycled bars go
		// to y 0.5 at a random x in [0.5, 7.5).
		for(j=barras.size()-1;j>=0;j--){
			Barra barrita = barras.get(j);
			barrita.update(deltaTime);
			if(barrita.limites.y>12.5f){
				barras.remove(barrita);
				barrita.SetY(0.5f);
				float x = (rand.nextFloat() * 7f) + 0.5f;
				barrita.SetX(x);
				barras.add(barrita);
			}
			
		}
		
		// Below y 0.25 the ball is lost; the locals shadow the fields so the lowest-bar search
		// restarts from 1000. Starting at 3 lives, two falls respawn the ball (3 to 2, 2 to 1) and
		// the third, with vidas at 1, ends the game without decrementing.
		if(canica.posicion.y < 0.25){
			float minx=1000;
			float miny=1000;
			if(vidas>1){
				vidas--;
				
				for(j=0;j<barras.size();j++){
					Barra barrita = barras.get(j);
					if(barrita.limites.y<miny){
						miny=barrita.limites.y;
						minx=barrita.limites.x;
					}
					
				}
				// Respawn uses the constructor's rule, one unit right of the lowest bar's x and
				// resting on its top, then returns to ready so the player must tap again, and
				// clears any power-ups still in play.
				canica.SetY(miny+Barra.BARRA_ALTO);
				canica.SetX(minx+2f/2);
				gamestate=ISGAME_READY;
				purgar_powerups();
				Assets.playSound(Assets.bolaperdidasound);
			}
			else{
				gamestate=ISGAME_OVER;
				Assets.playSound(Assets.gameoversound);
			}
		}
		// The ball is kept within x 0.4 to 8.900001 and below y 13; reaching a limit also flips
		// the matching direction flag.
		if(canica.posicion.y > 13){
			canica.posicion.y = 13;
			canica.CANICA_DIRECCIONY=-1;
		}
		if(canica.posicion.x <0.4){
			canica.posicion.x = 0.4f;
			canica.CANICA_DIRECCIONX=1;
		}
		if (canica.posicion.x > 8.900001f){
			canica.posicion.x = 8.900001f;
			canica.CANICA_DIRECCIONX=-1;
		}
		
		// The first bar whose top segment overlaps the ball's circle, with the ball's bottom at
		// most 0.2 below that segment, ends the search, sets the ball moving up and rests it on
		// the bar top; every bar checked before it sets falling speed and downward direction, so
		// with no hit the ball ends up falling.
		for(int i=0; i<barras.size();i++){
			Barra barra = barras.get(i);
			if( Intersector.overlaps(canica.circlebounds, barra.segmento_superior)
					&& canica.segmento_inferior.y + 0.2f >= barra.segmento_superior.y ){
				
				canica.CANICA_DIRECCIONY=1;
				canica.SetY(barra.limites.y+Barra.BARRA_ALTO);
				break;
			}
			else{
				canica.CANICA_VELOCIDADY=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
				canica.CANICA_DIRECCIONY=-1;
			}
		}
		
		Input input = Gdx.app.getInput();
		if(input.justTouched()){
			Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
			if(pauselimites.contains(touchpoint.x,touchpoint.y))
			{
				gamestate=ISGAME_PAUSED;
				// Pausing swaps the shared icon to the play symbol; updatepaused swaps it back on
				// resume.
				ScreenGame.playpausesymbol = Assets.playsymbol;
			}
			
			
			// Right is tested before left and both rectangles include x 5, so a tap exactly on
			// that edge ends up steering left.
			if (derechaBounds.contains(touchpoint.x, touchpoint.y)) {

				canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
				canica.CANICA_DIRECCIONX=1;
				Gdx.app.log("derecha", "");
			}
			
			if (izquierdaBounds.contains(touchpoint.x, touchpoint.y)) {

				canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
				canica.CANICA_DIRECCIONX = -1;
				Gdx.app.log("izquierda", "");
			}
		}
		
		// Arrow keys are read every frame while held; with both held, right wins because it is
		// applied last.
		if(input.isKeyPressed(Keys.LEFT)){
			canica.CANICA_DIRECCIONX=-1;
			canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
		}
		if(input.isKeyPressed(Keys.RIGHT)){
			canica.CANICA_DIRECCIONX=1;
			canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
		}
		
		if (Preference.useAcelerometer) {  
            // Tilt moves the ball directly: with accelerometer X at 5 and a velocity preference of
            // 1, inclination is 0.5 and x drops by speed times deltaTime times 0.5, so positive X
            // tilt moves left; this comes after this frame's clamps, so it is bounded only on the
            // next frame.
            float inclinationh = Gdx.app.getInput().getAccelerometerX() / 10.0f*Preference.velocity ;  
            if (inclinationh != 0)  
            {  
            	canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
            	canica.posicion.x -= (canica.CANICA_VELOCIDAD* deltaTime)*inclinationh;
            	
            }  
        }
		if(Preference.useAcelerometer==false) {
			// While a finger is held, the point from the last justTouched unprojection is reused,
			// because touchpoint is refreshed only on a new tap.
			if(input.isTouched()){
				if (derechaBounds.contains(touchpoint.x, touchpoint.y)) {
					
					canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
					canica.CANICA_DIRECCIONX=1;
					Gdx.app.log("derecha", "");
				}
				
				if (izquierdaBounds.contains(touchpoint.x, touchpoint.y)) {
					
					canica.CANICA_VELOCIDAD=canica.CANICA_VELOCIDAD_ENMOVIMIENTO;
					canica.CANICA_DIRECCIONX = -1;
					Gdx.app.log("izquierda", "");
				}
			}
		}
	}
	public void updatepaused(){
		if (Gdx.input.justTouched()) {
            Guicam.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));
            // The resume box covers most of the screen from y 4 up, while quit and back sit at y 1
            // to 3, so the three boxes do not overlap.
            if(resumelimites.contains(touchpoint.x,touchpoint.y))
			{
				gamestate=ISGAME_RUNING;
				playpausesymbol = Assets.pausesymbol;
				Assets.playSound(Assets.clickSound);
			}
            else if(quitlimites.contains(touchpoint.x,touchpoint.y))
			{
				gamestate=ISGAME_OVER;
				Assets.playSound(Assets.clickSound);
				Gdx.app.exit();
			}
            else if(backlimits.contains(touchpoint.x,touchpoint.y))
			{
            	Assets.playSound(Assets.clickSound);
            	gamelocal.asignar_pantalla_inicial();
				
			}
		}
	}
	public void updategameready(){
		// Any tap starts play; no hit box is checked.
		if (Gdx.input.justTouched()) {
            
				gamestate=ISGAME_RUNING;
				
				Assets.playSound(Assets.clickSound);
		}
	}
	public void updategameover(){
		if (Gdx.input.justTouched()) {
            Guicam.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));
            // Play again restores the score to 10, three lives and the ball's reset state, while
            // the bars keep their current positions.
            if(playagainlimites.contains(touchpoint.x,touchpoint.y))
			{
				gamestate=ISGAME_RUNING;
				Assets.playSound(Assets.clickSound);
				gamelocal.score=10;
				canica.reset();
				vidas=3;
			}else if(quitlimites.contains(touchpoint.x,touchpoint.y))
			{
				gamestate=ISGAME_OVER;
				Assets.playSound(Assets.clickSound);
				Gdx.app.exit();
			}
		}
	}
	
	public void updateendlevel(){
		if (Gdx.input.justTouched()) {
           
				gamestate=ISGAME_RUNING;
				
				Assets.playSound(Assets.clickSound);
		}
	}
	public void present(){
		switch(gamestate){
		case ISGAME_RUNING:
			presentruning(); break;
		case ISGAME_PAUSED:
			presentpaused(); break; 
		case ISGAME_OVER:
			presentgameover(); break;
		case ISGAME_READY:
			presentgameready(); break;
		case ISGAME_ENDLEVEL:
			presentendlevel(); break;
		}
	}
	
	public void presentruning(){
		batch.enableBlending();
        batch.begin();
        // The pause icon comes from the shared static, so it shows whichever symbol pause or
        // resume last set.
        batch.draw(ScreenGame.playpausesymbol, 9.2f,13.85f,0.35f,0.35f);
        batch.draw(ScreenGame.bola, canica.limites.x, canica.limites.y, Canica.CANICA_ANCHO, Canica.CANICA_ALTO);
        batch.draw(Assets.flechaizquierda, 0.625f, 1.25f, 1, 1);
        batch.draw(Assets.flechaderecha, 8.0f, 1.25f, 1, 1);
        // One life icon per remaining life, spaced 0.5 units apart starting at x 0.2.
        for(int j=0;j<vidas;j++){
        	batch.draw(Assets.live, 0.2f+(j*0.5f), 14.3f, 0.4f, 0.4f);
        }
        for(int i=0;i<barras.size();i++){
        	Barra barra = barras.get(i);
			batch.draw(Assets.horizontalbar, barra.limites.x, barra.limites.y, Barra.BARRA_ANCHO, Barra.BARRA_ALTO);
		}
       
        
        batch.end();
        
        
        batchfont.begin();
        // Text uses Guicam2's 320 by 480 space: the score is right-aligned at x 315 and the stage
        // label centred on x 160, both 7 units below the top.
        highScores="Score " + gamelocal.score;
        Assets.font.draw(batchfont, highScores, 315 - Assets.font.getBounds(highScores).width, 480-7);
        Assets.font.draw(batchfont, strStage, 160 - Assets.font.getBounds(strStage).width/2, 480-7);
        batchfont.end();
       
	}
	
	public void presentgameready(){
		batch.enableBlending();
        batch.begin();
        // The ready view draws the pause symbol and blue marble directly rather than through the
        // shared statics.
        batch.draw(Assets.pausesymbol, 9.2f,13.85f,0.35f,0.35f);
        batch.draw(Assets.bluemarble, canica.limites.x,canica.limites.y,Canica.CANICA_ANCHO,Canica.CANICA_ALTO);
        batch.draw(Assets.flechaizquierda, 0.625f, 1.25f, 1, 1);
        batch.draw(Assets.flechaderecha, 8.0f, 1.25f, 1, 1);
        for(int j=0;j<vidas;j++){
        	batch.draw(Assets.live, 0.2f+(j*0.5f), 14.3f, 0.4f, 0.4f);
        }
        for(int i=0;i<barras.size();i++){
        	Barra barra = barras.get(i);
			batch.draw(Assets.horizontalbar, barra.limites.x, barra.limites.y, Barra.BARRA_ANCHO,Barra.BARRA_ALTO);
		}
        
        batch.end();
        
        
        batchfont.begin();
        highScores="Score " + gamelocal.score;
        Assets.font.draw(batchfont, highScores, 315 - Assets.font.getBounds(highScores).width, 480-7);
        Assets.font.draw(batchfont, strStage, 160 - Assets.font.getBounds(strStage).width/2, 480-7);
        batchfont.end();
        
	}
	
	public void presentpaused(){
		// The running frame is drawn first so the pause overlay sits on top of the frozen game.
		presentruning();
		
		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.resume, 3.5f, 6, 3, 0.53f);
		batch.draw(Assets.quit, 8f, 1.5f, 1, 1);
		batch.draw(Assets.flechaizquierda, 0.5f, 1.5f, 1, 1);
		batch.end();
		
	}
	
	public void presentendlevel(){
		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.nextstage, 2, 7, 6, 0.72f);
		batch.end();
		batchfont.begin();
		// highScores is reused as a scratch string for whatever text the current state shows.
		highScores="Stage Cleared" ;
        Assets.font.draw(batchfont, highScores, 160-Assets.font.getBounds(highScores).width/2, 300);
        
        batchfont.end();
	}
	
	public void presentgameover(){
		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.gameover, 2, 9, 6, 0.75f);
		// The play-again image is 4 by 0.5 at (3, 6), while its hit box is 1 unit tall and so
		// reaches above the image.
		batch.draw(Assets.playagain, 3, 6, 4, 0.5f);
		batch.draw(Assets.quit, 8f, 1.5f, 1, 1);
		
		batch.end();
		batchfont.begin();
        highScores="Your Score: " + gamelocal.score  ;
        maxScore = "Max  Score: " + Preference.maxScore()  ;
        Assets.font.draw(batchfont, highScores, 30, 415);
        Assets.font.draw(batchfont, maxScore, 30, 480-80);
        
        batchfont.end();
	}	
	
	String highScores;
	String maxScore;
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}
	/**
	 * Called on each life loss to drop bombs, power balls and extra lives still in play.
	 */
	public void purgar_powerups(){
		vidasextra.clear();
		ballspoder.clear();
		bombas.clear();
	}
}
