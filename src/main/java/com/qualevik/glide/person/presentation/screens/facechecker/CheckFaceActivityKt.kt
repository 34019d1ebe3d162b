/*
 * Shared constants for the face check screen: intent extra keys, activity request codes, a score
 * threshold and a log tag; the private ones are visible only inside this file.
 */
@file:JvmName("CheckFaceActivityKt")

package com.qualevik.glide.person.presentation.screens.facechecker

private const val FACE_ARG_EXTRA = "face_args_extra"
const val COMPANION_ID_EXTRA = "companion_id_extra"
const val PERSON_IMAGE_EXTRA = "companion_image_extra"
const val LOAD_IMAGE_ERROR = "load_image_error"
const val OPEN_CAMERA_REQUEST = 1195
private const val SELECT_IMAGE_REQUEST = 1196
private const val SCORE_THRESHOLD = 0.7f
private const val RESIZE_BITMAP_TAG = "RESIZE BITMAP"
