package com.lib.java.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Classe que contém métodos utilitários relativos à parte de introspecção de classes java,
 * usando APIs de reflexão.
 */
public class ReflectionUtils 
{
    /**
     * Checa se uma classe implementa diretamente uma determinada interface.
     * OBS: Apenas as interfaces declaradas diretamente na classe são verificadas; interfaces
     * implementadas por classes pai ou herdadas de outras interfaces não são consideradas.
     * @param classe A classe a ser verificada.
     * @param interfaceJava A interface a ser verificada.
     * @return Caso a classe declare diretamente a interface, retorna verdadeiro ou falso caso contrário.
     * Se qualquer um desses parâmetros for nulo, retorna falso por padrão.
     */
    public static boolean implementaInterface(Class<?> classe, Class<?> interfaceJava)
    {
        // Also returns false when interfaceJava is a class rather than an interface.
        if (classe == null || interfaceJava == null || !interfaceJava.isInterface()) return false;
        // getInterfaces lists only the interfaces declared directly on the class, not those of
        // superclasses or superinterfaces.
        for (Class<?> interf : classe.getInterfaces()) {
            if (interf.equals(interfaceJava)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Verifica se uma classe possui um construtor padrão público. A resposta pode ser definida como falso também
     * em casos em que o construtor padrão é definido como private.
     * @param classe A classe a ser verificada.
     * @return Verdadeiro caso exista um construtor público sem parâmetros ou falso caso contrário.
     */
    public static boolean possuiConstrutorPadrao(Class<?> classe)
    {
        // getConstructors returns only public constructors, so a private no-argument constructor
        // gives false. A null classe throws NullPointerException.
        for (Constructor<?> constructor : classe.getConstructors()) {
            if (constructor.getParameterTypes().length == 0) return true;
        }
        return false;
    }
    
    /**
     * Retorna o construtor padrão da classe (sem parâmetros), independentemente de sua visibilidade.
     * Se não encontrado, retorna nulo.
     * @param classe A classe a ser verificada.
     * @return O construtor encontrado (nulo, caso não encontrado).
     */
    public static <Y> Constructor<Y> getEmptyConstructor(Class<Y> classe)
    {
        // getDeclaredConstructors includes private constructors, but calling one requires
        // setAccessible first.
        for (Constructor<?> constructor : classe.getDeclaredConstructors()) {
            // The cast is unchecked, but it is sound because the constructor belongs to classe.
            if (constructor.getParameterTypes().length == 0) return (Constructor<Y>) constructor;
        }
        return null;
    }
    
    /**
     * Dada uma classe retornar o método setter correspondente a um determinado nome de campo, por exemplo,
     * para o nome {@code nomeCompleto} retornaria o método setNomeCompleto(), se os parâmetros forem
     * correspondentes.
     * @param classe A classe onde vai ser procurado o setter desejado.
     * @param camelCaseField O campo em no modo camelCase.
     * @param parameters Os tipos de parâmetros do seguinte método.
     * @return O método encontrado (ou nulo, se não encontrado ou parâmetro(s)-chave nulo(s)).
     */
    public static Method getSetterMethod(Class<?> classe, String camelCaseField, Class<?> ...parameters)
    {
        // A field with no parameter types yields null, so setters that take no arguments are never
        // found.
        if (classe != null && camelCaseField != null && !camelCaseField.isEmpty() && parameters != null && parameters.length != 0) {
            try {
                // getDeclaredMethod does not search superclasses, so an inherited setter is not
                // found.
                return classe.getDeclaredMethod("set"+StringUtils.convertFirstCharToUpperCase(camelCaseField), parameters);
            } catch (NoSuchMethodException | SecurityException erro) {
                return null;
            }
        }
        return null;
    }
}
