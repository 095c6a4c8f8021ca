/*
 * Reads a backup file named by a content URI and turns its JSON into a list of EventBase, as a
 * coroutine body run in a CoroutineScope. invoke goes through create, which builds a fresh
 * instance holding the same repository and URI plus the scope, and then runs invokeSuspend on it
 * with Unit. invokeSuspend opens the URI through the repository's content resolver, reads the
 * whole text and hands it to the repository's Gson with EventListTypeToken, so the repository must
 * have both ready before the read.
 */
package app.data;

import kotlin.ResultKt;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.events.model.EventBase;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvirix.datecalc.data.BackupRepository$readEventsFromBackupFile$2", f = "BackupRepository.kt",
   l = {}, m = "invokeSuspend")
public final class BackupReadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<EventBase>>, Object>
{
	// Set only by create, so it stays null on an instance built directly with the constructor.
	public CoroutineScope scope;
	
	public final BackupRepository repository;
	public final String uri;
	
	public BackupReadCoroutine(BackupRepository receiver, String uri, Continuation cont)
	{
		super(2, cont);
		this.repository = receiver;
		this.uri = uri;
	}
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion)
	{
		BackupReadCoroutine coroutine = new BackupReadCoroutine(this.repository, this.uri, completion);
		coroutine.scope = (CoroutineScope) value;
		return (Continuation<Unit>) (Continuation) coroutine;
	}
	
	public final Object invoke(CoroutineScope value, Continuation<? super ArrayList<EventBase>> completion)
	{
		return ((BackupReadCoroutine) (Continuation) create(value, completion))
				.invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object $result)
	{
		// A failed resumption value is rethrown here, before any file work starts.
		ResultKt.throwOnFailure($result);
		try
		{
			ArrayList resultList = new ArrayList();
			
			Uri gdrive = Uri.parse(this.uri);
			
			ParcelFileDescriptor pfd = this.repository.contentResolver
					.openFileDescriptor(gdrive, "r");
			
        /*
        Reading JSON from the file and creating List<EventBase> from it
        */
			FileReader inputStreamReader = new FileReader(pfd.getFileDescriptor());
			
			try
			{
				resultList.addAll((Collection) this.repository.getGson().fromJson(
						TextStreamsKt.readText(inputStreamReader),
						(new app.data.EventListTypeToken()).getType()));
			}
			finally
			{
				// The reader and the descriptor are both closed even when reading or parsing
				// throws; the exception then still reaches the outer catch.
				inputStreamReader.close();
				pfd.close();
			}
			
			return resultList;
		}
		catch (Exception ex)
		{
			//Ignore exception
		}
		// Reached only when an exception was caught, so a failure while opening, reading or
		// parsing gives the caller null instead of an exception.
		return null;
	}
}
