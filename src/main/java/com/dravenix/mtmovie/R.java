package com.dravenix.mtmovie;

public final class R {
}
