package com.lorneren.falldown;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;

/**
 * Shakes a camera. shake(frames, centro) moves it up to potencia units away from centro on each of
 * the next frames calls to update(), then puts it back on centro.
 */
public class ScreenShaker {
	OrthographicCamera camara;
	float potencia;
	int framesrestantes = 0;
	Vector3 centro = new Vector3();

	public ScreenShaker(OrthographicCamera camara, float potencia) {
		this.camara = camara;
		this.potencia = potencia;
	}

	public void shake(int frames, Vector3 centro) {
		this.framesrestantes = frames;
		this.centro.set(centro);
	}

	public void update() {
		if (framesrestantes <= 0)
			return;
		framesrestantes--;
		if (framesrestantes == 0)
			camara.position.set(centro);
		else
			camara.position.set(centro.x + MathUtils.random(-potencia, potencia),
					centro.y + MathUtils.random(-potencia, potencia), centro.z);
	}
}
