package com.elvalia.aifilterslib.operations.animatediff.controller;

/**
 * Controller for AnimateDiff operations.
 */
public final class AnimateDiffController {


}
