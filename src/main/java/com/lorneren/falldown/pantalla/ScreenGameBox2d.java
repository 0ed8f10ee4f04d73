/*
 * Runs the playing screen of a falling-ball game on a Box2D world. A ball steered by tilt or the
 * arrow keys drops through pairs of platforms that rise toward a saw strip at the top, and lives,
 * score and speed are drawn over the scene. Each render call advances the run timer only while
 * running. It then lets update dispatch on gamestate to read input and move bodies, draws the
 * background, and lets present dispatch again to step the physics and draw that state's sprites
 * and text. Balls, extra lives and platforms live in three lists that the update and creation
 * methods add to and remove from, and public static flags for collision, burst and extra life are
 * read and cleared by the per-frame code. Game coordinates use the 10 by 15 camera Guicam, while
 * text uses the 320 by 480 pixel camera Guicam2 and the stage.
 */
package com.lorneren.falldown.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.BallContactListener;
import com.lorneren.falldown.Preference;
import com.lorneren.falldown.RapidRollGame;
import com.lorneren.falldown.ScreenShaker;
import com.lorneren.falldown.entidad.Plataforma;

import java.util.ArrayList;

/**
 * Serves as both the Screen and its own InputProcessor, and the constructor registers it, so key
 * and touch callbacks act on the same lists and flags as update.
 */
public class ScreenGameBox2d implements Screen, InputProcessor {
	
	 /**
	  * State codes for gamestate. Both update and present switch on them, and ISGAME_ENDLEVEL maps
	  * to handlers that do nothing.
	  */
	 static final int ISGAME_RUNING = 1;
     static final int ISGAME_PAUSED = 2;
     static final int ISGAME_OVER = 3;
     static final int ISGAME_READY = 4;
     static final int ISGAME_ENDLEVEL = 5;
	
	 /**
	  * COLISION_BARRA_BOLA is turned into +10 score and cleared by presentruning, BALL_PULVERIZING
	  * starts the burst sequence in updateruning, and VIDA_EXTRA_CAPTURADA grants a life there;
	  * being static, they are shared beyond any one screen instance.
	  */
	 public static boolean COLISION_BARRA_BOLA=false;
	 /**
	  * Reset to 0 once it exceeds 3, so a burst lasts four running frames before the life is lost.
	  */
	 static int contadorframesanimacion=0;//contador de animacion de la bola reventada
	 static int contadorframesanimacionsierrasuperior=0;
	 
	 public static boolean BALL_PULVERIZING=false;
	 public static boolean VIDA_EXTRA_CAPTURADA=false;
	 
	 public static RapidRollGame gamelocal;  
	 public static TextureAtlas.AtlasRegion playpausesymbol; 
	    
	    /**
	     * Selects the background texture, 1 to 3. updateruning raises it at 150 and 200 km/h, and
	     * a new game resets it to 1.
	     */
	    int background=1;
	   
	    /**
	     * Set by keyDown and cleared by keyUp. While set, updateruning overrides the tilt velocity
	     * every frame, and right wins when both are held because it is applied last.
	     */
	    boolean keyLeftPressedState = false;
	    boolean keyRightPressedState = false;
	 
	 private Plataforma plataforma;
	 Vector2 fuerza= new Vector2(0.0f, 500f);
	 
	 private World world; 
	 Body 	 paredIzquierdabody;
	 Body 	 paredDerechabody;
	 Body 	 paredSuperiorbody;
	 Body 	 groundBody;
	 Body    barraBody;
	 
	 /**
	  * Ball bodies; createBoxes adds one ball per call.
	  */
	 private ArrayList <Body> boxes = new ArrayList<Body> ();
	 /**
	  * Holds at most one extra-life body, because updateruning only spawns one when the list is
	  * empty; Remover_Vida_Extra always takes index 0.
	  */
	 private ArrayList <Body> vidasextra = new ArrayList<Body>();
	 /**
	  * Platform bars kept as pairs per row. createBarras gives each row ids i+1 and i+8, and a
	  * respawned row reuses the departing id and that id minus 7.
	  */
	 private ArrayList <Plataforma> plataformas = new ArrayList<Plataforma>();
	 /**
	  * Animation clock for the saw and burst frames. Only presentruning advances it, so both
	  * animations stand still outside the running state.
	  */
	 float stateTime=0 ;
	 
	 /**
	  * Drag joint steered by touchDragged and destroyed in touchUp; null when no drag is active.
	  */
	 private MouseJoint mouseJoint = null;
	 Body hitBody = null;
	 Vector3 testPoint = new Vector3();
	 /**
	  * Point-query callback. It skips the ground, and on the first fixture containing testPoint it
	  * stores that body in hitBody and returns false to end the query; returning true moves on to
	  * the next fixture.
	  */
	 QueryCallback callback = new QueryCallback() {
			public boolean reportFixture(Fixture fixture) {  
				if (fixture.getBody() == groundBody)
					return true;

				if (fixture.testPoint(testPoint.x, testPoint.y)) 
				{
					hitBody = fixture.getBody();
					return false;
				} 
				else
					return true;
			}
		};

		Vector2 target = new Vector2();
	
		 /**
		  * Overlay stage in 320 by 480 units with its aspect ratio kept. animarTexto and
		  * animarFondoShake add fading images to it, and render acts and draws it after the game
		  * layer.
		  */
		 Stage   stage = new Stage (320,480,true); 
		 public int		gamestate = ISGAME_READY;
		 OrthographicCamera Guicam, Guicam2;
		 
		 /**
		  * Shakes Guicam. A shake is requested on each burst frame, and render calls update on it
		  * once per frame.
		  */
		 ScreenShaker shaker;
		 
		 /**
		  * Tap regions in Guicam world units (10 wide, 15 tall). Touches are unprojected through
		  * Guicam before contains is checked.
		  */
		 public Rectangle pauselimites;
		 public Rectangle resumelimites;
		 public Rectangle playagainlimites;
		 public Rectangle quitlimites;
		 public Rectangle backlimits;
		 
		 public Rectangle izquierdaBounds;
		 public Rectangle derechaBounds;
		 
		 public Animation ballAnimation;
		 public Animation sierrasuperiorAnimation;
		 
		 /**
		  * Copied from Preference.velocity on each running frame; it is shown as km/h and drives
		  * the milestone banners.
		  */
		 float velocidadenkilometros;
		 /**
		  * Grows only while running and feeds every speed formula; a new game restarts it at 1.
		  */
		 float elapsedtime;//tiempo pasado durante el juego para animar barras
		    
		    /**
		     * Remaining lives, 3 at start. procesar_perdimos_vida decides game over from it, and a
		     * captured extra life adds one.
		     */
		    public int vidas;
		    
	    private SpriteBatch batch, batchfont;
	    Vector3 touchpoint;
	    Image Animatedtext;
		String highScores;
		String maxScore;
	    private Box2DDebugRenderer debugRenderer;
	    
	    
	    /**
	     * Guicam maps a 10 by 15 world centred at (5, 7.5), so the world origin is the screen's
	     * bottom-left; Guicam2 does the same for 320 by 480 pixels.
	     */
	    public ScreenGameBox2d(RapidRollGame game) {			
			
		gamelocal=game;
		Guicam = new OrthographicCamera (10, 15);
		Guicam.position.set (5, 7.5f, 0);
		Guicam2 = new OrthographicCamera (320, 480);
		Guicam2.position.set (160, 240, 0);
		shaker = new ScreenShaker (Guicam, 0.1f);
				
		pauselimites = new Rectangle(8.8f, 13.5f, 1.5f, 1.2f);
		resumelimites= new Rectangle(1f, 4f, 9f, 10.5f);
		playagainlimites= new Rectangle(0f, 3.5f, 10f, 11f);
		quitlimites=		new Rectangle ( 7.5f, 1f, 2.0f,2.0f);
		backlimits =		new Rectangle (0.5f, 1f, 2.0f,2.0f);
		
		izquierdaBounds = new Rectangle(0f,0,5f,10);
		derechaBounds   = new Rectangle(5f,0,5f,10);

		
		ballAnimation = new Animation(0.05f, Assets.ballFrames);
		sierrasuperiorAnimation = new Animation(0.1f, Assets.sierrasuperiorFrames);
		
				
		playpausesymbol = Assets.pausesymbol;
	    
		
		elapsedtime= 0;
		
		vidas=3;
		
		batch = new SpriteBatch ();
		batchfont = new SpriteBatch();
		touchpoint = new Vector3 ();
		
		debugRenderer = new Box2DDebugRenderer();
	        
		// Creates the walls, the seven starting rows and the ball, which ends up placed on the
		// lowest platform.
		createPhysicsWorld ();
	
		 Gdx.input.setInputProcessor(this);
	}
	
	@Override
	public void render (float deltaTime) 
	{
		// The run timer advances only while playing, so pausing or waiting at the ready prompt
		// freezes every speed ramp that reads it.
		if (gamestate == ISGAME_RUNING) 
		{
			elapsedtime += deltaTime;
		}

		Gdx.gl.glClear (GL10.GL_COLOR_BUFFER_BIT);	
		Gdx.gl.glEnable (GL10.GL_TEXTURE_2D);
		
		Guicam.update();
		batch.setProjectionMatrix(Guicam.combined);
		Guicam2.update();
		shaker.update();
		batchfont.setProjectionMatrix(Guicam2.combined);
	
		// check the input
		update (deltaTime);
		
		batch.begin ();
		// Blending is off for the opaque full-screen background; the present methods turn it back
		// on for sprites.
		batch.disableBlending ();
		
		// Each texture is stretched over the whole 10 by 15 world, and any value outside 1 to 3
		// draws no background.
		switch( background)
		 {
		         case 1:	batch.draw (Assets.TextureBackground, 0, 0, 10, 15);		        
		        	
		         break;
		         
		         case 2:	batch.draw (Assets.background, 0, 0, 10, 15);		         	         
		         break;
		         
		         case 3:	batch.draw (Assets.background3, 0, 0, 10, 15);		         	         
		         break;
		         
		 }
       
	             
		batch.end ();
	
		// present draws the state-specific layer over the background, then the stage overlay goes
		// on top.
		present ();	
		
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
	}
	
	public void update (float deltaTime) 
	{
		switch( gamestate)
		{
		         case ISGAME_RUNING: updateruning (deltaTime);  break; 
		         case ISGAME_PAUSED: updatepaused();  break; 
		         case ISGAME_OVER: updategameover();  break; 
		         case ISGAME_READY: updategameready();  break; 
		         case ISGAME_ENDLEVEL: updateendlevel();  break; 
		}
	}
	
	
	
	/** UPDATE RUNING **/
	public void updateruning (float deltaTime)
	{
		
		
		// Sideways tilt divided by 10. A reading of exactly 0 skips the tilt steering below.
		float inclinationh = Gdx.app.getInput().getAccelerometerX() / 10;
		// The ramp takes the tilt's direction: for tilt above 0 it is subtracted from an already
		// negative x speed, and for tilt at or below 0 it is negated first, so it always adds to
		// the push. For example, elapsedtime 30 gives 2, so tilt 0.5 at velocity 1 yields -12.5 -
		// 2 = -14.5.
		float incrementovelocidad= elapsedtime/15;
		if (inclinationh<=0) incrementovelocidad=-incrementovelocidad;
		
		
		velocidadenkilometros=Preference.velocity;
		// Each milestone fires on every frame the speed sits inside its one-unit window, such as
		// any value above 100 and below 101; 150 and 200 also switch the background.
		if( velocidadenkilometros > 100 &&  velocidadenkilometros < 101)
		{
			animarTexto(Assets._100km, 78, 200);
			
			
		}
		
		 if( velocidadenkilometros > 125 &&  velocidadenkilometros < 126)
		 {
		     animarTexto(Assets._125km, 78, 200);
		     
		 }
		 
		 if( velocidadenkilometros > 150 &&  velocidadenkilometros < 151)
		 {
		     animarTexto(Assets._150km, 78, 200);
		     background=2;  // cambia el fondo
			 
		 }
		 
		 if( velocidadenkilometros > 200 &&  velocidadenkilometros < 201)
		 {
		     animarTexto(Assets._200km, 78, 200); 
		     background=3; //cambia el fondo
			 
		 }
		 
		 if( velocidadenkilometros > 250 &&  velocidadenkilometros < 251)
		 {
		     animarTexto(Assets._250km, 78, 200);		     
			 
		 }
		 
		 if( velocidadenkilometros > 300 &&  velocidadenkilometros < 301)
		 {
		     animarTexto(Assets._300km, 78, 200);		     
			 
		 }
		 
		 if( velocidadenkilometros > 350 &&  velocidadenkilometros < 351)
		 {
		     animarTexto(Assets._350km, 78, 200);		     
			 
		 }
		 
		 if( velocidadenkilometros > 400 &&  velocidadenkilometros < 401)
		 {
		     animarTexto(Assets._400km, 78, 200);		     
			 
		 }
		 
		 if( velocidadenkilometros > 450 &&  velocidadenkilometros < 451)
		 {
		     animarTexto(Assets._450km, 78, 200);		     
			 
		 }
		 
		 if( velocidadenkilometros > 500 &&  velocidadenkilometros < 501)
		 {
		     animarTexto(Assets._500km, 78, 200);
		 }
		 
		 
		 
		 //detectar que la VIDA EXTRA=vidaextra! se paso del limite
		 
		 for(int j = 0; j < vidasextra.size(); j++)
		 {
			// Removes the extra life once it reaches y 14 near the top. Since the list holds at
			// most one body, removing index 0 removes this one, and the labelled break only leaves
			// the block.
			The_BallVidaExtra: {
			 
					Body vidaextra = vidasextra.get(j);	
					Vector2 vidaextraposicion = vidaextra.getPosition();
									
					if(vidaextraposicion.y >= 14) 
					{
						Remover_Vida_Extra();												
						break The_BallVidaExtra; 
					}	
					
				}	
			
		 
		 }
		 
		 
		for(int i = 0; i < boxes.size(); i++)
		{
			The_Ball: {
				Body box = boxes.get(i);
				
				
			
				// Horizontal speed is tilt times Preference.velocity times 25 plus the ramp.
				// Vertical speed is -12 times Preference.velocity minus elapsedtime/10, so with
				// velocity 1 and elapsedtime 20 the ball moves down at 14.
				if (inclinationh != 0)
				{
					box.setLinearVelocity (-inclinationh * 25 *Preference.velocity - incrementovelocidad, (Preference.velocity * -12) -  (elapsedtime/10));	
					
				}
				
				// A held arrow key replaces the tilt velocity with a 45-degree diagonal; at
				// elapsedtime 40, left gives (-22, -22).
				if( keyLeftPressedState)
				{
					box.setLinearVelocity (-20 -  (elapsedtime/20), -20 -  (elapsedtime/20));	
				}
				
				if( keyRightPressedState)
				{
					box.setLinearVelocity (20 +  (elapsedtime/20), -20 -  (elapsedtime/20));
				}
				
								
				
			}	
		}	
		
		
		// Rise speed depends on frame rate plus time: at 60 fps and elapsedtime 20 it is 60*0.05 +
		// 20/20 = 4 units per second upward.
		float framespersecond = Gdx.graphics.getFramesPerSecond();	 
		int bandera=0;
		for(int i = 0; i < plataformas.size(); i++)
		{
			The_ball: {
				Plataforma plataforma = plataformas.get(i);
				Body barra    = plataforma.barra;
				barra.setLinearVelocity (0, (float) ((framespersecond*0.05)+(elapsedtime/20)));
				
				Vector2 position = barra.getPosition();
								
				
				// A bar at y 14 or higher has reached the saw strip. It is destroyed and its
				// Plataforma leaves the list, so no later loop touches the freed body.
				if(position.y >= 14) 
				{
				
					bandera++;
					int id = plataforma.id_plataforma;
					world.destroyBody(barra);					
					plataformas.remove(plataforma);	
					
					// Only the member of a pair whose id is above 7 spawns a row, so each
					// departing row is replaced by exactly one new row at y 0.
					if( id > 7 )
					{
						// crear un nuevo par de barras en la parte inferior
						int izquierdaderecha=(int) (Math.random()*2);
						int tamanoIzquierda;
						int posicion_barra;
						int tamanoDerecha;
						
						// Math.random()*10 - 1 lies in [-1, 9), which halved is [-0.5, 4.5), and
						// the int cast truncates toward zero to 0 through 4; with 0 bumped to 1,
						// the half-width is 1 to 4.
						tamanoIzquierda=(int) (((Math.random()*10)-1)/2);
						
						//hacer la plataforma del tamano por lo menos de 1
						if(tamanoIzquierda == 0)tamanoIzquierda=1;
						
						// The centre equals the half-width, so the bar touches x 0 exactly, or x
						// 10 on the other branch.
						if(izquierdaderecha == 0){
							
							posicion_barra = tamanoIzquierda;
							
						}	
						else{
							
							posicion_barra = 10-tamanoIzquierda;					
							
						}
						
					    // Integer maths gives (9 - 2L)/2 = 3, 2, 1, 0 for L of 1 to 4, so the free
					    // space 10 - 2L - 2R is always 2 units; for example, L 1 and R 3 leave 10
					    // - 2 - 6 = 2.
					    tamanoDerecha=(9-(tamanoIzquierda*2))/2;
					    
					    PolygonShape barraPoly = new PolygonShape();
						// setAsBox takes half extents, so the bar is 2L wide and 0.5 tall.
						barraPoly.setAsBox(tamanoIzquierda, 0.25f);
						
						BodyDef boxBodyDef = new BodyDef();
						// Kinematic bars move only by the velocity set each frame; neither the
						// ball nor gravity pushes them.
						boxBodyDef.type = BodyDef.BodyType.KinematicBody;				
						boxBodyDef.fixedRotation=true;
						
						boxBodyDef.position.x = posicion_barra;
						boxBodyDef.position.y = 0;
						
						Body boxBody = world.createBody(boxBodyDef);
						
						FixtureDef fixtureDef = new FixtureDef ();
						fixtureDef.shape = barraPoly;
						fixtureDef.density = 10;
						fixtureDef.friction=0.5f;
								
						boxBody.createFixture (fixtureDef);
						
						// The string tags the body as a platform; the ball is tagged bola and the
						// extra life vidaextra.
						boxBody.setUserData("plataformanormal");
						
						Plataforma plataforma1 = new Plataforma(boxBody, id);
						plataformas.add(plataforma1);
						
						//PART 2 DIFERENTE TAMANO ENTRE LAS BARRAS
						
						barraPoly.setAsBox(tamanoDerecha, 0.25f);
						
						 // The second bar goes to the opposite wall, at x 10 - R when the first
						 // bar hugs the left.
						 if(izquierdaderecha == 0){
								
								posicion_barra = 10 - tamanoDerecha;
								
							}	
							else{
								
								posicion_barra = tamanoDerecha;					
								
							}
						
						boxBodyDef.position.x = posicion_barra;
						boxBodyDef.position.y = 0;
						
						boxBody = world.createBody(boxBodyDef);
						
						fixtureDef.shape = barraPoly;			
						
						boxBody.createFixture (fixtureDef);
						
						boxBody.setUserData("plataformanormal");
						
						Plataforma plataforma2 = new Plataforma(boxBody, id - 7);
						plataformas.add(plataforma2);
						// Box2D copies the shape into each fixture, so one PolygonShape is
						// resized, reused for both bars and disposed here.
						barraPoly.dispose();
						
						// Now and then an extra life falls onto the new row, one in play at a time.
						if (vidasextra.isEmpty() && Math.random() < 0.2) Generar_Vida_Extra();
						
					}
					break The_ball; 
				}	
				
			}	
		}	
	
		
		 // An extra life sinking below y 0.51, just above the ground line, is removed.
		 for(int j = 0; j < vidasextra.size(); j++)
		 {
			 if(vidasextra.get(j).getPosition().y < 0.51f) 
			 {
						Remover_Vida_Extra();	
						
			 }
		 }	
		
		 // While the burst runs, each frame shakes the camera and adds a fresh fading overlay. On
		 // the fourth frame the counter exceeds 3, the flag clears, the phone may vibrate, a life
		 // is lost and the ball is put back on the lowest bar.
		 if( BALL_PULVERIZING)
		 {
			contadorframesanimacion ++;
			if( contadorframesanimacion > 3)
			{
				contadorframesanimacion = 0;
				BALL_PULVERIZING = false;				
				
				if (Preference.vibrate) Gdx.input.vibrate(100);				
				procesar_perdimos_vida();
				reset_pelotas();
			}
			
			shaker.shake(30, new Vector3 (5, 7.5f, 0));
	        	animarFondoShake();	             
			
		 }
		
		 // A ball crossing y 13.5, just under the saw strip drawn from 14 to 15, starts the burst.
		 for(int j = 0; j < boxes.size(); j++)
			{
			 if(boxes.get(j).getPosition().y > 13.5f) {
						BALL_PULVERIZING = true;														
				
			 }
			}
		 
		// The captured life's body is removed first, which needs the list to hold it, since
		// ArrayList.remove(0) throws on an empty list.
		if (VIDA_EXTRA_CAPTURADA)
		{
			Remover_Vida_Extra();
			vidas++;
			VIDA_EXTRA_CAPTURADA=false;
			animarTexto(Assets.newlife, 96, 100);
		}
		
		
			Input input = Gdx.app.getInput ();
			   
			    // The pause tap is checked last, so this frame's motion and removals have already
			    // happened when the state switches.
			    if (input.justTouched ()) 
			    {					
			    	 Guicam.unproject (touchpoint.set (input.getX (), input.getY (), 0));
			    	
					if (pauselimites.contains (touchpoint.x, touchpoint.y)) 
					{
						gamestate = ISGAME_PAUSED;
						return;
					}	
					
			    }						 		          
		 
	}
	public void updatepaused() {
		
			 Input input;

			
			input=Gdx.input;
			
			 if (input.justTouched ()) {
					Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
					
					// Resume covers x 1 to 10, y 4 to 14.5, while quit is the box at x 7.5 to 9.5,
					// y 1 to 3, so the two never overlap.
					if( resumelimites.contains (touchpoint.x, touchpoint.y))    
					{
						gamestate = ISGAME_RUNING;
						playpausesymbol=Assets.pausesymbol;
						Assets.playSound(Assets.clickSound);
						
					}else					
					if( quitlimites.contains(touchpoint.x, touchpoint.y))
					{
						Gdx.app.exit();
					}
				  			  			
			 }
			 
		
	}
	
	public void updategameover() {
				
		 Input   input;
		    
		    input=Gdx.input;
		  
		    if (input.justTouched()) {
				Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
				 				
				// Play again records the finished score and saves preferences before resetting to
				// score 10, elapsedtime 1, background 1, three lives and the ball on the lowest
				// bar; the platforms are rebuilt later by the ready tap.
				if(playagainlimites.contains(touchpoint.x, touchpoint.y) ) 
				{
					gamestate = ISGAME_READY;
					gamelocal.myRequestHandler.showAds(false);
					Assets.playSound(Assets.clickSound);			
					
					Preference.addScore(gamelocal.score);
			        Preference.save();
			        
					gamelocal.score=10;//asigna el puntaje MINIMO
			        					
					reset_pelotas();
					
					elapsedtime = 1;
					background=1;
					vidas=3;
					
				
				}else
				if( quitlimites.contains(touchpoint.x, touchpoint.y) )
				{
					Gdx.app.exit();
				}			  
		        }
	}
	
	
	
	public void updategameready()
	{
		
    Input input;
		
	
		input = Gdx.input;
			    
		    // Any tap starts play: the platforms are rebuilt from scratch at rows 0 to 12 and the
		    // state becomes running.
		    if(input.justTouched()) 
		    {
		    	destroyBarras();
				createBarras();	
			    gamestate=ISGAME_RUNING;
			    Assets.playSound(Assets.clickSound);
		    
		    }
			   
	}
	
	public void updateendlevel() {}
			 
	/**
	 * The physics step lives in presentruning, so the world advances only on frames where
	 * gamestate is still running after update.
	 */
	public void present () 
	{   
		switch( gamestate)
        {
	        case ISGAME_RUNING: 	presentruning(); 	break; 
	        case ISGAME_PAUSED: 	presentpaused();    break; 
	        case ISGAME_OVER:   	presentgameover();  break;
	        case ISGAME_READY:      presentgameready(); break;
	        case ISGAME_ENDLEVEL:   presentendlevel();  break;	        
	
        }
	}
	
	public void presentruning() 
	{	
		
		// Width in world units that keeps the ball round, because x and y units map to different
		// pixel sizes. On a 480 by 800 screen, (800/15)/(480/10)*0.86 ≈ 0.956.
		float ball_ancho = (Gdx.graphics.getHeight() / 15f) / (Gdx.graphics.getWidth() / 10f) * 0.86f; 
		
		// A frame with the flag raised adds 10 points once, however many contacts raised it, then
		// clears the flag.
		if(COLISION_BARRA_BOLA)
		{
			gamelocal.score += 10;
			if (Preference.vibrate) Gdx.input.vibrate(50);
			
			COLISION_BARRA_BOLA=false;
				
		}
		
		// instruct the world to perform a single step of simulation.
		// It is generally best to keep the time step and iterations fixed.
		world.step(Gdx.graphics.getDeltaTime(), 8, 3);
			
		renderBox(Gdx.graphics.getGL10(), groundBody, 50, 1);	
		
		stateTime += Gdx.graphics.getDeltaTime(); 
		// The saw loops at 0.1 s per frame and fills the strip from y 14 to 15 across the full
		// width.
		Assets.currentFrame = sierrasuperiorAnimation.getKeyFrame(stateTime, true); 
		 
		
		batch.enableBlending ();
		batch.begin();
		
		batch.draw(Assets.currentFrame,0,14,10,1);
		 
		   
		// The burst animation is sampled once for all balls at 0.05 s per frame and drawn only
		// while BALL_PULVERIZING.
		Assets.currentFrame = ballAnimation.getKeyFrame(stateTime, true); 
		//RENDER BALL
		for(int i = 0; i < boxes.size(); i++) 
		{
			Body box = boxes.get(i);
			Vector2 position = box.getPosition();
			float grados = MathUtils.radiansToDegrees * box.getAngle();
			
			if( BALL_PULVERIZING)
			{
				// The sprite is ball_ancho wide and 0.86 tall, twice the body's 0.43 radius, and
				// centred on the body.
				batch.draw(Assets.currentFrame, position.x - (ball_ancho/ 2), position.y - (0.86f/ 2),
						1, 1, ball_ancho, 0.86f, 1, 1, grados);
			}
			else
			{			
				batch.draw(Assets.bluemarble, position.x - (ball_ancho/ 2), position.y - (0.86f/ 2),
						1, 1, ball_ancho, 0.86f, 1, 1, grados);
			}
			
			
		}
		//RENDER VIDA EXTRA
		for(int i = 0; i < vidasextra.size(); i++) 
		{
			Body vidaextra = vidasextra.get(i);
			Vector2 position = vidaextra.getPosition();
			float grados = MathUtils.radiansToDegrees * vidaextra.getAngle();
			
			batch.draw (Assets.vidaextra, 
					position.x - (0.86f/2), 
					position.y - (0.86f/2),
					1, 
					1, 
					0.86f, 
					0.86f, 
					1, 1, grados);
			
			
		}
		
		
		//RENDER BARRAS	
	
		for(int i = 0; i < plataformas.size(); i++) 
		{
			
			Plataforma plataforma=plataformas.get(i);
			
			Body barra   = plataforma.barra;
			
			// The box shape's first vertex has an x whose magnitude is the half-width, and the
			// draw uses it for both the offset and the width (twice it), so the sprite spans
			// whatever size setAsBox gave the bar; the height 0.5 is twice the fixed 0.25
			// half-height.
			PolygonShape polygonShape = (PolygonShape)barra.getFixtureList().get(0).getShape();
			
			Vector2 vertexderecho=new Vector2();
	        polygonShape.getVertex(0, vertexderecho);
			
			Vector2 position = barra.getPosition();
		
			
			float grados = MathUtils.radiansToDegrees * barra.getAngle();

			batch.draw (Assets.horizontalbar, position.x - vertexderecho.x, position.y -(0.25f), 
					1, 1, vertexderecho.x * 2,  0.5f, 1, 1, grados);
			
						
		}
			
			// The tap area pauselimites spans x 8.8 to 10.3, y 13.5 to 14.7 around this icon.
			batch.draw 	(Assets.pausesymbol, 9.5f, 13.3f, 0.31f, 0.5f); 
			batch.draw 	(Assets.live,        0.2f,14.4f,0.4f,0.4f);  
			
		batch.end();
		
		
		batchfont.begin();		
		// Text uses the pixel camera, at y 476 near the top of the 480-tall view; toRGB turns 30
		// into about 0.118 per channel.
		Color miColor = toRGB(30,30,30);
		
			Assets.font.setColor(miColor);
			Assets.font.draw (batchfont, "x " + vidas 	, 	22, 476);
		    
			highScores= "Score "+gamelocal.score;
			// Right-aligns the score so it ends at x 315, by subtracting the text's measured
			// width.
			Assets.font.draw (batchfont, highScores, 315-Assets.font.getBounds(highScores).width, 476); //dibujar scores al lado derecho de la pantalla
		    
			// %3.1f keeps one decimal, so 123.456 shows as 123.5.
			Assets.font.draw(batchfont, "km/h: "+(String.format ("%3.1f%n",velocidadenkilometros)) , 120, 476); 
		    
		batchfont.end();  
	}
	
	
	public void presentpaused() 
	{
		
		
		batch.enableBlending  ();
		 batch.begin();	  
		 
		 batch.draw(Assets.resume, 	3.5f, 6f, 3, 0.53f);
		 batch.draw (Assets.quit,      8, 	1.5f, 1,  1);	
		 
		batch.end();
		
		
	}
	
	public void presentgameover() 
	{
		
		
		batch.enableBlending  ();
		 batch.begin();	    
		 
		 batch.draw(Assets.fondogristrasparente, 	0.5f, 7.5f, 9f, 4f);	
		 
		 batch.draw(Assets.gameover, 		2f, 		12.5f, 6.0f, 0.75f);
		 
		 batch.draw(Assets.playagain,       1.5f, 		5f, 7f, 1.5f);    
		 
		 batch.draw (Assets.quit,      		8, 		1.5f, 1,  1);	 
		 
		 batch.end();
		 
		 batchfont.begin();		  
		 
		 	 highScores = Integer.toString(gamelocal.score);
			 maxScore = "" + Preference.maxScore();
			 
			 // Speed is rounded to whole km/h with %3.0f, and the three value columns end at x
			 // 280.
			 String strvelocidadenkilometros= String.format ("%3.0f%n",velocidadenkilometros) + "km/h";
			     
			 Assets.fontscores.draw(batchfont,"Your Score:",40, 350);
			 Assets.fontscores.draw(batchfont,"Max Score:",40, 325);
			 Assets.fontscores.draw(batchfont,"Speed:",40, 290);
			 
			 
			 Assets.fontscores.draw(batchfont, highScores, 280-Assets.fontscores.getBounds(highScores).width, 350); //dibujar scores al lado derecho de la pantalla
			 Assets.fontscores.draw(batchfont, maxScore,   280-Assets.fontscores.getBounds(maxScore).width,   325); //dibujar scores al lado derecho de la pantalla
			 Assets.fontscores.draw(batchfont, strvelocidadenkilometros,   280-Assets.fontscores.getBounds(strvelocidadenkilometros).width,   290); //dibujar scores al lado derecho de la pantalla
			 
		 batchfont.end();             
		 	
		     
		 }
	
	public void presentgameready() 
    {
			batch.enableBlending  ();
			 batch.begin();	    
			 
			 batch.draw(Assets.ready, 3.5f, 8f, 3, 0.56f);
			 		   
			 batch.end();
    }
	
	public void presentendlevel() {
		
    }   
	
	/**
	 * Finds the lowest bar by y, starting from 1000 which is above any bar, and moves every ball
	 * to 0.375 above its centre at zero angle. With balls present it needs at least one platform,
	 * because the chosen bar otherwise stays null.
	 */
	public void reset_pelotas() {
   	  	
   	    Body mininum_height_barra=null;
   	    float miny=1000;
   	    
   	    for(int i = 0; i < plataformas.size(); i++)
   		{
   			Plataforma plataforma = plataformas.get(i);
   			Body barra    = plataforma.barra;
   			Vector2 position = barra.getPosition();
   			
   			if(position.y < miny)
   			{
   				mininum_height_barra=barra;
   				miny=mininum_height_barra.getPosition().y;
   			}				
   		}
   	    
   	    for(int i = 0; i < boxes.size(); i++)
   		{
   			Body box = boxes.get(i);
   			
   			box.setTransform(mininum_height_barra.getPosition().x, 
   					mininum_height_barra.getPosition().y + 0.375f,0); 
   			
   		}
   	  
	} 
    
   	/**
   	 * Frees both batches, the stage, the debug renderer and the world, whose bodies go with it.
   	 */
   	@Override
	public void dispose() {
		batch.dispose();
		batchfont.dispose();
		stage.dispose();
		debugRenderer.dispose();
		world.dispose();
		
	}

	@Override
	public void pause() {
		
	}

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
	public void resume() {
		
	}

	
	
	/**
	 * Gravity is 10 units per second squared downward, and sleeping is allowed. The ground is a
	 * 20-wide, near-zero-thick box centred at the origin, the two walls are 30-tall slivers at x 0
	 * and x 10, and one FixtureDef with restitution 0.1 serves all three.
	 */
	private void createPhysicsWorld () 
	{
		
		this.world = new World (new Vector2 (0, -10), true);
		 BallContactListener ballContactListener = new BallContactListener();
		 world.setContactListener(ballContactListener);
		PolygonShape groundPoly = new PolygonShape();
		groundPoly.setAsBox (10, .001f);
		
		PolygonShape paredIzquierdaPoly = new PolygonShape();
		paredIzquierdaPoly.setAsBox (.01f, 15);
		
		PolygonShape paredDerechaPoly = new PolygonShape();
		paredDerechaPoly.setAsBox (.01f, 15);
		
		BodyDef groundBodyDef = new BodyDef ();		
		groundBodyDef.type = BodyDef.BodyType.StaticBody;
		groundBody = world.createBody (groundBodyDef);
		
		// One BodyDef is reused: the left wall is created at the origin before x moves to 10 for
		// the right wall.
		paredIzquierdabody = world.createBody (groundBodyDef);	
		
		groundBodyDef.position.x = 10;
		paredDerechabody = world.createBody (groundBodyDef);
		
		groundBodyDef.position.y = 15;			
		FixtureDef fixtureDef = new FixtureDef ();
		
							
		fixtureDef.shape = groundPoly;
		fixtureDef.restitution = 0.1f;//rebote de la bola
		fixtureDef.filter.groupIndex = 0;
		groundBody.createFixture (fixtureDef);
		groundPoly.dispose ();	
		
		fixtureDef.shape = paredIzquierdaPoly;
		paredIzquierdabody.createFixture (fixtureDef);
		paredIzquierdaPoly.dispose ();
		
		
		fixtureDef.shape = paredDerechaPoly;
		paredDerechabody.createFixture (fixtureDef);
		paredDerechaPoly.dispose ();
		
		//CREANDO BARRAS
		PolygonShape barraPoly = new PolygonShape();
		barraPoly.setAsBox(1.5f, 0.25f);	
		
		FixtureDef fixtureBarraDef = new FixtureDef ();
		fixtureBarraDef.shape = barraPoly;
		fixtureBarraDef.density = 100;
		
		BodyDef barraBodyDef = new BodyDef ();
		barraBodyDef.type = BodyDef.BodyType.DynamicBody;
		barraBodyDef.fixedRotation=true;
		barraBodyDef.position.set (2, 2);	
		barraPoly.dispose ();
		
		// Bars must exist before createBoxes, whose reset_pelotas places the ball on the lowest
		// bar.
		createBarras();
		createBoxes ();
}
		
	/**
	 * Removes and destroys the first extra life. The list must be non-empty, since
	 * ArrayList.remove(0) throws otherwise.
	 */
	public void Remover_Vida_Extra()	{ // Remover la primera vida extra de la lista
			
		Body boxBody = vidasextra.remove(0);			
		world.destroyBody(boxBody);
	}	
			
	/**
	 * Drops one extra life, with the ball's 0.43 radius, at a random x in [0, 10) and y 1, tagged
	 * vidaextra.
	 */
	private void Generar_Vida_Extra()
	{
			CircleShape boxPoly = new CircleShape();
			boxPoly.setRadius (0.43f);
		

			// Create a falling box
			for (int i = 0; i < 1; i++) 
			{
				BodyDef boxBodyDef = new BodyDef();
				boxBodyDef.type = BodyDef.BodyType.DynamicBody;
				boxBodyDef.position.x = (float) (Math.random() * 10);

				boxBodyDef.position.y = 1;
				Body vidaextra = world.createBody(boxBodyDef);

				FixtureDef fixtureDef = new FixtureDef();
				fixtureDef.shape = boxPoly;
				fixtureDef.restitution = 0;

				vidaextra.setUserData("vidaextra");
				vidaextra.createFixture(fixtureDef);

				vidasextra.add(vidaextra);
			}

			boxPoly.dispose();
			
		}	
		
	/**
	 * Creates one ball of radius 0.43 at a random point with x in [0, 10) and y in [5, 10);
	 * reset_pelotas then moves it straight onto the lowest bar.
	 */
	private void createBoxes ()      
		{
			
			CircleShape boxPoly = new CircleShape();
			boxPoly.setRadius (0.43f);
		
			
			// Create a falling box
	    	for (int i = 0; i < 1; i++) 
			{				
				BodyDef boxBodyDef = new BodyDef();
				boxBodyDef.type = BodyDef.BodyType.DynamicBody;
				boxBodyDef.position.x = (float) (Math.random()*10);
				
				boxBodyDef.position.y = 5  + (float) (Math.random()*5) ;
				Body boxBody = world.createBody(boxBodyDef);
				
				FixtureDef fixtureDef = new FixtureDef ();
				fixtureDef.shape = boxPoly;
				fixtureDef.restitution = 0;
				
				boxBody.setUserData("bola");
				boxBody.createFixture (fixtureDef);
				
				boxes.add(boxBody);
				
				reset_pelotas();
				
			}
	    
			boxPoly.dispose ();
		}
	
	/**
	 * Scales 0-255 channels to the 0-1 range used by Color, with full opacity; 30 becomes 30/255 ≈
	 * 0.118.
	 */
	public Color toRGB (int r, int g, int b)
	{
		float RED   = (r / 255f);
	    float GREEN = ( g / 255f);
	    float BLUE  =  ( b / 255f);
	
	    return new Color( RED, GREEN, BLUE, 1 );
	}
	
	/**
	 * Snaps each bar's y up to the next whole unit with Math.ceil and keeps x and angle, so 3.2
	 * becomes 4 while 4.0 stays.
	 */
	private void reajustar_barras() 
	{
		for (int i = 0; i < plataformas.size(); i++)
		{
			
			Plataforma plataforma = plataformas.get(i);
			
			plataforma.barra.setTransform(plataforma.barra.getPosition().x,
					(float) Math.ceil(plataforma.barra.getPosition().y), plataforma.barra.getAngle());
			
		}
	}  
	
	/**
	 * Destroys every bar body, then clears the list so no Plataforma refers to a freed body.
	 */
	private void destroyBarras() {
		
		for (int i = 0; i < plataformas.size(); i++)
		{
			Plataforma plataforma = plataformas.get(i);
			world.destroyBody(plataforma.barra);
			
		}
		 plataformas.clear();
	}
	
	/**
	 * Builds seven rows at y 0, 2, ..., 12, each a pair of kinematic bars leaving a 2-unit gap,
	 * sized as in the respawn code. First members get ids 1 to 7 and partners 8 to 14, which is
	 * how updateruning spawns one row per departing row. These rows use density 100000 and
	 * friction 0.05, while respawned rows use 10 and 0.5.
	 */
	private void createBarras ()
	{    
		
	        PolygonShape barraPoly = new PolygonShape();
			
			for (int i=0; i < 7; i++)
			{
				int izquierdaderecha=(int) (Math.random()*2);
				int tamanoIzquierda;
				int posicion_barra;
				int tamanoDerecha;
				
				tamanoIzquierda=(int) (((Math.random()*10)-1)/2);//-1 para hacer que la plataforma aleatoria de en cualquier lugar, sino siempre se quedara en los extremos
				
				//hacer la plataforma del tamano por lo menos de 1
				if(tamanoIzquierda == 0)tamanoIzquierda=1;
				
				
				if(izquierdaderecha == 0){
					
					posicion_barra = tamanoIzquierda;
					
				}	
				else{
					
					posicion_barra = 10-tamanoIzquierda;					
					
				}
				
			    tamanoDerecha=(9-(tamanoIzquierda*2))/2;
				
		  
			barraPoly.setAsBox(tamanoIzquierda, 0.25f);
					
			
			BodyDef boxBodyDef = new BodyDef();
			boxBodyDef.type = BodyDef.BodyType.KinematicBody;				
			boxBodyDef.fixedRotation=true;
			
			boxBodyDef.position.x = posicion_barra;
			boxBodyDef.position.y = i * 2;
			
			Body boxBody = world.createBody(boxBodyDef);
			
			FixtureDef fixtureDef = new FixtureDef ();
			fixtureDef.shape = barraPoly;
			fixtureDef.density = 100000;
			
			fixtureDef.friction=0.05f;
					
			boxBody.createFixture (fixtureDef);
			
			boxBody.setUserData("plataformanormal");
			
			// Assigns the field plataforma, which is left pointing at the last bar created.
			plataforma = new Plataforma(boxBody, i+1);
			plataformas.add(plataforma);
			
			
			//PART 2 DIFERENTE TAMANO ENTRE LAS BARRAS
			
			barraPoly.setAsBox(tamanoDerecha, 0.25f);
			
			 if(izquierdaderecha == 0){
					
					posicion_barra = 10 - tamanoDerecha;
					
				}	
				else{
					
					posicion_barra = tamanoDerecha;					
					
				}
			 
			
			
			boxBodyDef.position.x = posicion_barra;
			boxBodyDef.position.y = i * 2;
			
			boxBody = world.createBody(boxBodyDef);
			
			
			fixtureDef.shape = barraPoly;			
			
			boxBody.createFixture (fixtureDef);
			
			boxBody.setUserData("plataformanormal");
			
			plataforma = new Plataforma(boxBody, i+8);
			plataformas.add(plataforma);
			
			
			
		}
		  barraPoly.dispose ();
	}
	
	private void renderBox (GL10 gl, Body body, float halfWidth, float halfHeight) 
	{
	}
	@Override
	public boolean touchDown(int x, int y, int pointer, int newParam) {
		return false;
	}

	/**
	 * If a mouse joint exists, moves its target to the finger's world position; returning false
	 * leaves the event unconsumed.
	 */
	@Override
	public boolean touchDragged(int x, int y, int pointer) 
	{
		if (mouseJoint != null) 
		{					
			
			Guicam.unproject (testPoint.set (x, y, 0));
			mouseJoint.setTarget (target.set (testPoint.x, testPoint.y));

		}
		
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		// Destroys any active mouse joint on release and clears the reference, so touchDragged
		// stops steering.
		if (mouseJoint != null) 
		{
			world.destroyJoint (mouseJoint);
			
			mouseJoint = null;
			
		}		
		return false;
	}
	
	public boolean needsGL20() {
		return false;
	}

	/**
	 * The flags are set inside the per-ball loop, so with no ball the key is ignored. Each press
	 * also gives a smaller immediate kick, (-5 - t/20, -5 - t/20) for left, before updateruning's
	 * stronger held-key velocity takes over on the next running frame.
	 */
	@Override
	public boolean keyDown(int keycode) {
		
		for(int i = 0; i < boxes.size(); i++)
		{
			The_ball: {
				Body box = boxes.get(i);			
				
				
				switch(keycode)
  	          	{		
	  	          	case Input.Keys.LEFT:
	  	          		
	  	          		
	  	          		keyLeftPressedState=true;
	  	          		box.setLinearVelocity (-5 -  (elapsedtime/20), -5 -  (elapsedtime/20));	
	  	          		
	  	          		break;
	  	          	
	  	          	case Input.Keys.RIGHT:
	  	          		
	  	          		keyRightPressedState=true;
	  	          		box.setLinearVelocity (5 +  (elapsedtime/20), -5 -  (elapsedtime/20));
	  	          		
	  	          		break;
  	          			                        	        
  	          	}
				
			}
		}
			                        	
		return false;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		
		// As in keyDown, the flags are cleared only inside the per-ball loop.
		for(int i = 0; i < boxes.size(); i++)
		{
				switch(keycode)
  	          	{		
	  	          	case Input.Keys.LEFT:
	  	          		
	  	          		keyLeftPressedState=false;
	  	          		
	  	          		break;
	  	          		
	  	          	case Input.Keys.RIGHT:
	  	          		
	  	          		keyRightPressedState=false;
	  	          		
	  	          		break;
  	          			                        	        
  	          	}
		}
		return false;
	}
	

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	
	
	/**
	 * A life is lost while at least two remain, so 3 becomes 2 and 2 becomes 1. The loss after
	 * that ends the game with vidas left at 1: ads are shown, the score is saved and the game-over
	 * sound plays.
	 */
	public void procesar_perdimos_vida() 
	{
		if(vidas - 1 >= 1)
		{				
			vidas=vidas-1;
	        Assets.playSound(Assets.bolaperdidasound);
	        gamestate = ISGAME_READY;
	     
		}
		else 
		{
		gamestate = ISGAME_OVER;
        gamelocal.myRequestHandler.showAds(true);  
        gamelocal.saveScore(gamelocal.score);
        Assets.playSound(Assets.gameoversound);
         
		}
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	/**
	 * Adds the region as an image on the stage at pixel (x, y), fading out over 2 seconds; each
	 * call replaces the Animatedtext reference.
	 */
	public void animarTexto(TextureAtlas.AtlasRegion texto2, int x, int y) {
		Animatedtext = new Image(texto2);				
				
	    Animatedtext.addAction(Actions.fadeOut(2f));  	 	    	 
	    
	    Animatedtext.setPosition(x, y);
	    
	    stage.addActor(Animatedtext);
	}
	/**
	 * A grey flash that starts transparent, waits 0.2 s, fades in over 0.4 s and out over 1.2 s.
	 * Placed at (-10, -10) with size 340 by 500, it overhangs the 320 by 480 stage by 10 on each
	 * side.
	 */
	public void animarFondoShake() {
		Animatedtext = new Image(Assets.fondogristrasparente);				
				
	    Animatedtext.setColor(1, 1, 1, 0);	    
	    
	    Animatedtext.addAction(Actions.sequence(Actions.delay(0.2f),Actions.fadeIn(0.4f),Actions.fadeOut(1.2f)));
	    
	    Animatedtext.setPosition(-10, -10);
	    
	    
	    Animatedtext.setSize(340, 500);
	    
	    stage.addActor(Animatedtext);
	
	
	}
	
}
