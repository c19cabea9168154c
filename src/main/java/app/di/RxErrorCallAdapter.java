package app.di;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrevel.demo.entity.network.ApiError;
import com.velrevel.demo.entity.network.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;

/**
 * Call adapter class for handling errors globally, maps HTTP error responses
 * below 500 to {@link ApiException} based on {@link ApiError}.
 * <p>
 *  This class parses data class {@link ApiError} from the JSON error body and returns
 *  {@link ApiException} built from it.
 */
public final class RxErrorCallAdapter<R>  implements CallAdapter<R, Object> {

	/**
	 * Builds the reactive type; this adapter only rewrites its error path.
	 */
	public final CallAdapter<R, ?> wrappedAdapter;
	public final Gson gson;

	public RxErrorCallAdapter(CallAdapter<R, ?> wrapped, Gson gson) {
		this.wrappedAdapter = wrapped;
		this.gson = gson;
	}

	@Override
	public Type responseType() {
		// Reports the wrapped adapter's type, so the body converter sees the same type as without
		// this wrapper.
		return wrappedAdapter.responseType();
	}

	@Override
	public Object adapt(Call<R> call) {

		Object adaptedCall = wrappedAdapter.adapt(call);
		// Each branch replaces an upstream error with the mapped Throwable, keeping the reactive
		// type the wrapped adapter chose.
		if (adaptedCall instanceof Flowable) {

			Flowable flowable = (Flowable) adaptedCall;

			return flowable
					.onErrorResumeNext((Function) error -> Flowable.error(parseErrorSafely((Throwable) error)));
		}

		if (adaptedCall instanceof Completable) {

			Completable completable = (Completable) adaptedCall;

			return completable
					.onErrorResumeNext((Function) error -> Completable.error(parseErrorSafely((Throwable) error)));
		}

		if (adaptedCall instanceof Single) {

			Single single = (Single) adaptedCall;

			return single
					.onErrorResumeNext((Function) error -> Single.error(parseErrorSafely((Throwable) error)));
		}

		if (adaptedCall instanceof Maybe) {

			Maybe maybe = (Maybe) adaptedCall;

			return maybe
					.onErrorResumeNext((Function) error -> Maybe.error(parseErrorSafely((Throwable) error)));
		}

		if (adaptedCall instanceof Observable) {

			Observable observable = (Observable) adaptedCall;

			return observable
					.onErrorResumeNext((Function) error -> Observable.error(parseErrorSafely((Throwable) error)));
		}

		// Reached for any result that is not one of the five handled types, so a new return type
		// in ClassifyApi needs a branch here.
		throw new RuntimeException("Observable Type not supported");
	}

	/**
	 * Converts the checked IOException from reading the error body into an unchecked throw, since
	 * the lambdas above cannot declare it.
	 */
	private Throwable parseErrorSafely(Throwable throwable) {
		try {
			return parseApiError(throwable);
		} catch (IOException e) {
			// Passes the read failure on unchecked, as the error mappers cannot declare it.
			throw rethrow(e);
		}
	}

	/**
	 * Returns the input unchanged unless it is an HTTP error below 500 with a non-empty JSON body
	 * whose status code is non-zero.
	 */
	public Throwable parseApiError(Throwable throwable) throws IOException {

		if (!(throwable instanceof HttpException)) {
			return throwable;
		}
		HttpException exception = (HttpException) throwable;

		if (exception.response() == null || exception.response().errorBody() == null) {
			return throwable;
		}

		if (exception.code() >= 500) {
			return throwable;
		}
		// Reading the body consumes it, so it can be read only once.
		String responseJson = exception.response().errorBody().string();
		if (responseJson == null || responseJson.length() <= 0) {
			return throwable;
		}
		try {
			ApiError error = gson.fromJson(responseJson, ApiError.class);
			// A status code of 0 is treated as no usable error and keeps the HTTP error; a null
			// message becomes an empty string.
			return error.getStatusCode() == 0
					? throwable
					: new ApiException(error.getStatusCode(), error.getMessage() == null ? "" : error.getMessage());

		} catch (JsonSyntaxException jsonSyntaxException) {
			// Malformed error body: the original error is returned.
		}
		return throwable;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
