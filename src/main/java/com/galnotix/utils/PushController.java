/*
 * A plain holder for a context and a registration id, plus DeviceRegistration and
 * PushRegistrationTask fields, which start out null.
 */
package com.galnotix.utils;

import android.content.Context;

/**
 * Holds what the device registration (PushRegistrationTask) works with.
 */
class PushController
{
    final Context context;
    final String registrationId;
    DeviceRegistration deviceRegistration;
    PushRegistrationTask registrationTask;

    PushController( Context context, String registrationId )
    {
        this.context = context;
        this.registrationId = registrationId;
    }
}
