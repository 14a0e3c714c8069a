/*
 * Pairs an int status code with a typed payload. The no-argument constructor gives code 0 and null
 * data, and the one-argument constructor gives the code with null data; both delegate to the
 * two-argument constructor. The fields are public, so the getters and setters are not the only way
 * to read or change them.
 */
package unnamed;

/**
 * 统一封装返回的数据
 *
 * @param <T> 数据类型
 */
public class Result<T> {
	public int code;
	/**
	 * Null unless it was passed to the two-argument constructor or set through setData, so callers
	 * must handle a null payload.
	 */
	public T data;

	public Result() {
		this(0);
	}

	public Result(int code) {
		this(code, null);
	}

	public Result(int code, T data) {
		this.code = code;
		this.data = data;
	}

	public int getCode() {
		long currentTimeMillis = System.currentTimeMillis();
		int code = this.code;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1710472568455L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return code;
	}

	public void setCode(int code) {
		long currentTimeMillis = System.currentTimeMillis();
		this.code = code;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1710472568455L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setData(T data) {
		long currentTimeMillis = System.currentTimeMillis();
		this.data = data;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1710472568455L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public T getData() {
		long currentTimeMillis = System.currentTimeMillis();
		T data = this.data;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1710472568455L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return data;
	}
}
