/*
 * Schedules exact wake-up alarms for work ids through AlarmManager. When dao.a returns a record
 * for the work id, that record's b value is reused as the alarm id. Otherwise a new id is drawn
 * from a counter stored under "next_alarm_manager_id" and saved with dao.b. cancelAlarm removes an
 * alarm only if its PendingIntent already exists. setExactAlarm creates or updates the
 * PendingIntent and sets it with RTC_WAKEUP at the given wall-clock time.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import z1.d_2;
import z1.f_2;
import z1.g_2;
import z1.i_2;

public final class AlarmScheduler
{
    public static final String TAG = q1.k_2.e("Alarms");


    public static void scheduleAlarm(final Context context, final r1.k_2 work, final String workId, final long at)
    {
        final WorkDatabase db;
        final i_2 dao;

        db = work.c;
        dao = (i_2)db.m();

        // When a record is found, the old alarm is cancelled before the new time is set, and no
        // new id is drawn.
        final g_2 info = dao.a(workId);
        if (info != null)
        {
            cancelAlarm(context, workId, info.b);
            setExactAlarm(context, workId, info.b, at);

            return;
        }

        int id;

        // Takes the stored alarm id and saves its successor, wrapping to 0 after Integer.MAX_VALUE
        synchronized (a2.e_2.class)
        {
            db.c();
            try
            {
                final Long storedId = ((f_2)db.l()).a("next_alarm_manager_id");

                // A missing counter starts at 0. For example, a stored 41 gives id 41 and saves
                // 42.
                id = storedId != null ? storedId.intValue() : 0;

                final int nextId = id != Integer.MAX_VALUE ? id + 1 : 0;
                final z1.e_2 preferences = db.l();

                ((f_2)preferences).b(new d_2("next_alarm_manager_id", nextId));
                db.j();
            }
            finally
            {
                // db.g() sits in finally so it runs even when the read or the write throws, while
                // db.j() is reached only on success.
                db.g();
            }
        }

        dao.b(new g_2(workId, id));
        setExactAlarm(context, workId, id, at);
    }

    public static void cancelAlarm(final Context context, final String workId, final int id)
    {
        final AlarmManager am;

        am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        final Intent intent = a_2.c(context, workId);
        final PendingIntent pendingIntent;

        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // only an existing alarm is cancelled. FLAG_IMMUTABLE exists from API 23 and is added only
        // there.
        pendingIntent = PendingIntent.getService(
                context, id, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE
        );

        if (pendingIntent != null && am != null)
        {
            q1.k_2.c().a(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workId, id));

            am.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(final Context context, final String workId, final int id, final long at)
    {
        final AlarmManager am;
        final PendingIntent pendingIntent;

        am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_UPDATE_CURRENT reuses the PendingIntent with the same request code and intent.
        // setExact with that same PendingIntent replaces the earlier alarm's time.
        if (Build.VERSION.SDK_INT >= 23)
             pendingIntent = PendingIntent.getService(context, id, a_2.c(context, workId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else pendingIntent = PendingIntent.getService(context, id, a_2.c(context, workId), PendingIntent.FLAG_UPDATE_CURRENT);

        if (am != null) am.setExact(AlarmManager.RTC_WAKEUP, at, pendingIntent);
    }
}
