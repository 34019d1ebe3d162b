/*
 * Carries a created user's name, email and id fields together with its RegChallenge list; as a
 * data class, equality compares every field, including that list.
 */
package com.qualevik.glide.person.domain.registration.model

data class CreatedUser(val email: String,
                       val firstName: String,
                       val id: String,
                       val idxId: String,
                       val lastName: String,
                       val regChallengeList: List<RegChallenge>)
