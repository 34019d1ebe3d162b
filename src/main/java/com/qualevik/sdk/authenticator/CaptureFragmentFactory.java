package com.qualevik.sdk.authenticator;

/**
 * An implementation of this interface must return the fragments and/or activities
 *
 * @see Authenticator
 *
 */
public interface CaptureFragmentFactory {

    /**
     * Get an enrolment fragment class for the passed-in factor and type.<br/>
     * @param factor       the authenticator factor
     * @param type         indicates whether the authenticator is local (STANDARD)
     *                     or a proxy to an ADoS authenticator.
     * @return             fragment class for the enrolment of the user for the given factor
     */
    Class<?> getRegistrationFragment(Authenticator.Factor factor, Authenticator.Type type);

    /**
     * Get an authentication fragment class for the passed-in factor and type.<br/>
     * @param factor       the authenticator factor
     * @param type         indicates whether the authenticator is local (STANDARD)
     *                     or a proxy to an ADoS authenticator.
     * @return             fragment class for the authentication of the user for the given factor
     */
    Class<?> getAuthenticationFragment(Authenticator.Factor factor, Authenticator.Type type);

    /**
     * Get a verify and re-enrol fragment class for the passed-in factor and type.
     * If this option is not needed then null may be returned by this method.
     *
     * @param factor   the authenticator factor
     * @param type     indicates whether the authenticator is local (STANDARD)
     *                 or a proxy to an ADoS authenticator.
     * @return         fragment class for the verify and re-enroll attempt of the user for the
     *                 given factor
     */
    Class<?> getVerifyAndReenrolFragment(Authenticator.Factor factor, Authenticator.Type type);

    /**
     * Get an activity class for the given type.
     * @param type the authenticator type
     * @return Activity class
     */
    Class<?> getActivity(Authenticator.Type type);

}
