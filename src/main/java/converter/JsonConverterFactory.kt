package converter

/** Retrofit's converter for plain-text bodies: requests and answers stay raw strings, parsed by the observers. */
typealias JsonConverterFactory = retrofit2.converter.scalars.ScalarsConverterFactory
